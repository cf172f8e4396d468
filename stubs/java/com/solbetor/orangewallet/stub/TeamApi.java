package com.solbetor.orangewallet.stub;

/**
 * The stub server's endpoints for income reports and the team network.
 */
class TeamApi {

    static void register(StubServer s) {
    }
}

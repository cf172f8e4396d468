package com.solbetor.orangewallet.stub;

/**
 * The stub server's endpoints for e-pin generation, activation and reports.
 */
class EpinApi {

    static void register(StubServer s) {
    }
}

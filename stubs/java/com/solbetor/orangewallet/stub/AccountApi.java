package com.solbetor.orangewallet.stub;

/**
 * The stub server's endpoints for sign-in, sign-up, registration, dashboard, wallet totals, recharge history, profile and KYC.
 */
class AccountApi {

    static void register(StubServer s) {
    }
}

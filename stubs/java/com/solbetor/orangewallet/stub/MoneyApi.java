package com.solbetor.orangewallet.stub;

/**
 * The stub server's endpoints for company bank, deposits, withdrawals and Razorpay payout records.
 */
class MoneyApi {

    static void register(StubServer s) {
    }
}

package com.solbetor.orangewallet.stub;

/**
 * The stub server's endpoints for deposits, withdrawals, e-pins and Razorpay payout records.
 */
class MoneyApi {

    static void register(StubServer s) {
    }
}

package com.solbetor.orangewallet.stub;

/**
 * The stub server's endpoints for the repurchase shop (api.shop.example) and mobile recharge.
 */
class ShopApi {

    static void register(StubServer s) {
    }
}

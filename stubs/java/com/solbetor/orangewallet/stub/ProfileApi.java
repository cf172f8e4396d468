package com.solbetor.orangewallet.stub;

/**
 * The stub server's endpoints for the profile (view, edit, password, photo) and KYC uploads.
 */
class ProfileApi {

    static void register(StubServer s) {
    }
}

/*
 * Pairs an EPinNo with its Amount, both strings set once in the constructor and exposed only
 * through getters.
 */
package com.solbetor.orangewallet.model;

public class GetEpinResponseModel {
    private String EPinNo;
    private String Amount;

    public GetEpinResponseModel(String ePinNo, String amount) {
        EPinNo = ePinNo;
        Amount = amount;
    }

    public String getEPinNo() {
        return EPinNo;
    }

    public String getAmount() {
        return Amount;
    }
}

/*
 * Holds five String values for one payout entry; the class has getters only, so the values are
 * fixed once it is constructed.
 */
package com.solbetor.orangewallet.NetworkModel;

public class RazorpayPayoutDetailNetworkModel {

    private String Sno;
    private String id;
    private String amount;
    private String currency;
    private String status;

    /**
     * Arguments map to fields by position; with no setters, changing a value means creating a new
     * instance.
     */
    public RazorpayPayoutDetailNetworkModel(String sno, String id, String amount, String currency, String status) {
        Sno = sno;
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.status = status;
    }

    public String getSno() {
        return Sno;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStatus() {
        return status;
    }
}

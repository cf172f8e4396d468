/*
 * Holds one payout row: serial number, amount, currency and status as strings set through the
 * constructor and read through getters.
 */
package com.solbetor.orangewallet.model;

public class RazorpayPayoutModel {

    private String sno;
    private String amount;
    private String currency;
    private String status;
    private String fund_account_id;

    public RazorpayPayoutModel(String sno, String amount, String currency, String status) {
        this.sno = sno;
        this.amount = amount;
        this.currency = currency;
        this.status = status;
    }

    public String getSno() {
        return sno;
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

    /**
     * fund_account_id is not a constructor parameter and has no setter, so for an object built
     * through this constructor the getter returns null.
     */
    public String getFund_account_id() {
        return fund_account_id;
    }
}

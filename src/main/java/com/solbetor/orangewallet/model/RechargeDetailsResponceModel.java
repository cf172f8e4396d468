/*
 * Holds recharge details for one mobile number: Mobile, spkey, Operator, RenevalOn and Amount.
 * They are kept as strings that the constructor sets and that setters can change one at a time.
 */
package com.solbetor.orangewallet.model;

public class RechargeDetailsResponceModel {

    private String Mobile;
    private String spkey;
    private String Operator;
    private String RenevalOn;
    private String Amount;

    public RechargeDetailsResponceModel(String mobile, String spkey, String operator, String renevalOn, String amount) {
        Mobile = mobile;
        // spkey is the only field spelled exactly like its parameter, so it alone needs this. The
        // capitalised fields take plain assignment.
        this.spkey = spkey;
        Operator = operator;
        RenevalOn = renevalOn;
        Amount = amount;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getSpkey() {
        return spkey;
    }

    public void setSpkey(String spkey) {
        this.spkey = spkey;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public String getRenevalOn() {
        return RenevalOn;
    }

    public void setRenevalOn(String renevalOn) {
        RenevalOn = renevalOn;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}

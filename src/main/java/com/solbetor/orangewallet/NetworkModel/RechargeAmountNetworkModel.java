/*
 * Holds four String values, PK_RechargeAmountId, PlanId, SPKey and Amount, set through a
 * positional constructor and changed through setters, with no parsing of Amount.
 */
package com.solbetor.orangewallet.NetworkModel;

public class RechargeAmountNetworkModel {
    private String PK_RechargeAmountId;
    private String PlanId;
    private String SPKey;
    private String Amount;

    /**
     * The first parameter has no underscore in its name but fills PK_RechargeAmountId; SPKey needs
     * this. because its parameter shares the field name.
     */
    public RechargeAmountNetworkModel(String PKRechargeAmountId, String planId, String SPKey, String amount) {
        PK_RechargeAmountId = PKRechargeAmountId;
        PlanId = planId;
        this.SPKey = SPKey;
        Amount = amount;
    }

    public String getPK_RechargeAmountId() {
        return PK_RechargeAmountId;
    }

    public void setPK_RechargeAmountId(String PK_RechargeAmountId) {
        this.PK_RechargeAmountId = PK_RechargeAmountId;
    }

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public String getSPKey() {
        return SPKey;
    }

    public void setSPKey(String SPKey) {
        this.SPKey = SPKey;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}

/*
 * Holds four String values, PK_RechargeAmountId, SPKey, Amount and Operator, set by a positional
 * constructor and replaceable through setters. Amount stays text, so callers must parse it before
 * any arithmetic.
 */
package com.solbetor.orangewallet.NetworkModel;

public class RechargeOperatorAmountNetworkModel {

    private String PK_RechargeAmountId;
    private String SPKey;
    private String Amount;
    private String Operator;

    /**
     * PK_RechargeAmountId and SPKey use this. because their parameters shadow the fields; Amount
     * and Operator differ only in case and are assigned directly.
     */
    public RechargeOperatorAmountNetworkModel(String PK_RechargeAmountId, String SPKey, String amount, String operator) {
        this.PK_RechargeAmountId = PK_RechargeAmountId;
        this.SPKey = SPKey;
        Amount = amount;
        Operator = operator;
    }

    public String getPK_RechargeAmountId() {
        return PK_RechargeAmountId;
    }

    public void setPK_RechargeAmountId(String PK_RechargeAmountId) {
        this.PK_RechargeAmountId = PK_RechargeAmountId;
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

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }
}

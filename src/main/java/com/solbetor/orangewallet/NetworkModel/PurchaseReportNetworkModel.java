/*
 * Holds seven String values for one purchase, set through a positional constructor and exposed
 * through getter and setter pairs. Nothing is parsed or validated, so the amount fields keep the
 * exact text they were given.
 */
package com.solbetor.orangewallet.NetworkModel;

public class PurchaseReportNetworkModel {
    private String PurchaseId;
    private String UserID;
    private String BillNo;
    private String TotalAmount;
    private String TTaxableAmount;
    private String TCGST;
    private String TSGST;

    /**
     * Arguments are stored by position; all seven are Strings, so a swapped pair compiles without
     * warning.
     */
    public PurchaseReportNetworkModel(String purchaseId, String userID, String billNo, String totalAmount, String tTaxableAmount, String TCGST, String TSGST) {
        PurchaseId = purchaseId;
        UserID = userID;
        BillNo = billNo;
        TotalAmount = totalAmount;
        TTaxableAmount = tTaxableAmount;
        // These two parameters share the field names, so this. is needed here, while the others
        // differ in case and can be assigned directly.
        this.TCGST = TCGST;
        this.TSGST = TSGST;
    }

    public String getPurchaseId() {
        return PurchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        PurchaseId = purchaseId;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTTaxableAmount() {
        return TTaxableAmount;
    }

    public void setTTaxableAmount(String tTaxableAmount) {
        TTaxableAmount = tTaxableAmount;
    }

    public String getTCGST() {
        return TCGST;
    }

    public void setTCGST(String TCGST) {
        this.TCGST = TCGST;
    }

    public String getTSGST() {
        return TSGST;
    }

    public void setTSGST(String TSGST) {
        this.TSGST = TSGST;
    }
}

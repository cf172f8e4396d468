/*
 * Holds one line of purchase data as twenty String fields. A positional constructor fills them,
 * and plain getters and setters read or change them. No value is parsed, checked or computed here,
 * so amounts, percentages, quantity and date come in and go out exactly as the strings supplied.
 * Callers that do arithmetic must parse them first. Instances share no state and calls need no
 * order.
 */
package com.solbetor.orangewallet.NetworkModel;

/**
 * Every field can be replaced at any time through its setter, and no method derives one field from
 * another.
 */
public class PurchaseDetailNetworkModel {
    private String Id;

    private String PurchaseId;
    private String ProductId;
    private String  UserID;
    /**
     * Amount and the other money and tax fields below are Strings, so a value such as "12.50"
     * keeps its text form, and null or non-numeric text is accepted without error.
     */
    private String Amount;
    private String TaxableAmount;
    private String CGST;
    private String SGST;
    private String IGST;
    private String Quantity;
    private String  TTaxableAmount;
    private String TCGST;
    private String TSGST;
    private String TIGST;
    private String CGSTper;
    private String     SGSTper;
    private String IGSTper;
    private String TotalAmount;
    private String  Purchasedate;
    private String   BillNo;


    /**
     * Takes all twenty values by position, in the order the fields are declared; since every
     * parameter is a String, swapping two arguments still compiles and stores the values in the
     * wrong fields.
     */
    public PurchaseDetailNetworkModel(String id, String purchaseId, String productId, String userID, String amount, String taxableAmount, String cgst, String sgst, String igst, String quantity, String ttaxablamount, String tcgst, String tsgst, String tigst, String CGSTper, String SGSTper, String IGSTper, String totalamount, String purchasedate, String billNo) {
        Id = id;
        PurchaseId = purchaseId;
        ProductId = productId;
        UserID = userID;
        Amount = amount;
        TaxableAmount = taxableAmount;
        CGST = cgst;
        SGST = sgst;
        IGST = igst;
        Quantity = quantity;
        // The parameter spelled ttaxablamount fills TTaxableAmount; its name differs from the
        // field name, so match arguments by position when calling.
        TTaxableAmount = ttaxablamount;
        TCGST = tcgst;
        TSGST = tsgst;
        TIGST = tigst;
        // These three parameters have the same names as the fields, so this. is required; without
        // it each line would assign the parameter to itself and the fields would stay null.
        this.CGSTper = CGSTper;
        this.SGSTper = SGSTper;
        this.IGSTper = IGSTper;
        TotalAmount = totalamount;
        Purchasedate = purchasedate;
        BillNo = billNo;
    }

    public String getId() {
        return Id;
    }

    /**
     * Setters such as this one store the argument as given, including null, with no check against
     * the other fields.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getPurchaseId() {
        return PurchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        PurchaseId = purchaseId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getTaxableAmount() {
        return TaxableAmount;
    }

    public void setTaxableAmount(String taxableAmount) {
        TaxableAmount = taxableAmount;
    }

    public String getCGST() {
        return CGST;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public String getSGST() {
        return SGST;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public String getIGST() {
        return IGST;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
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

    public String getTIGST() {
        return TIGST;
    }

    public void setTIGST(String TIGST) {
        this.TIGST = TIGST;
    }

    public String getCGSTper() {
        return CGSTper;
    }

    public void setCGSTper(String CGSTper) {
        this.CGSTper = CGSTper;
    }

    public String getSGSTper() {
        return SGSTper;
    }

    public void setSGSTper(String SGSTper) {
        this.SGSTper = SGSTper;
    }

    public String getIGSTper() {
        return IGSTper;
    }

    public void setIGSTper(String IGSTper) {
        this.IGSTper = IGSTper;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getPurchasedate() {
        return Purchasedate;
    }

    public void setPurchasedate(String purchasedate) {
        Purchasedate = purchasedate;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }
}

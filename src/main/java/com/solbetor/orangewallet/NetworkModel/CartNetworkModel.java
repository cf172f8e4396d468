/*
 * Carries one cart line as text: category and product identifiers, name, image, unit amount, BV,
 * quantity and total, a taxable base with three tax amounts, a second set of those four values in
 * the T-prefixed fields, three tax rates, and a user, IP and row id. The twenty-two-argument
 * constructor sets every field in one step, and each field has a plain getter and setter. Nothing
 * here multiplies, sums or rounds, so the total, tax and T-prefixed figures are taken as supplied,
 * and keeping them consistent with quantity and rates is left to whoever builds the object.
 */
package com.solbetor.orangewallet.NetworkModel;

public class CartNetworkModel {

    private String CatID;
    private String ProductId;
    private String ProductName;
    private String Image;
    private String Amount;
    private String BV;
    private String Quantity;
    /**
     * TotalAmount is not derived from Amount and Quantity; with Amount "100" and Quantity "3" it
     * holds whatever string was passed, not necessarily "300".
     */
    private String TotalAmount;
    private String TaxableAmt;
    private String CGSTAmount;
    private String SGSTAmount;
    private String IGSTAmount;
    /**
     * The four T-prefixed fields are independent of TaxableAmt and the three tax amounts above; no
     * code here copies or adds one set into the other.
     */
    private String TTaxableAmt;
    private String TCGSTAmount;
    private String TSGSTAmount;
    private String TIGSTAmount;
    /**
     * The rate fields store the text exactly as given, so the format of a rate, with or without a
     * percent sign, depends entirely on the caller.
     */
    private String CGST_RATE_Parsent,SGST_RATE_Parsent,IGST_RATE_Parsent;
    private String UserId, IP, Id;


    /**
     * Argument order follows the field declarations exactly, from catID through id; since all
     * twenty-two are String, a shifted argument compiles and lands in the wrong field, for
     * instance a CGST rate ending up in SGST_RATE_Parsent.
     */
    public CartNetworkModel(String catID, String productId, String productName, String image, String amount, String BV, String quantity, String totalAmount, String taxableAmt, String CGSTAmount, String SGSTAmount, String IGSTAmount, String TTaxableAmt, String TCGSTAmount, String TSGSTAmount, String TIGSTAmount, String CGST_RATE_Parsent, String SGST_RATE_Parsent, String IGST_RATE_Parsent, String userId, String IP, String id) {
        CatID = catID;
        ProductId = productId;
        ProductName = productName;
        Image = image;
        Amount = amount;
        this.BV = BV;
        Quantity = quantity;
        TotalAmount = totalAmount;
        TaxableAmt = taxableAmt;
        this.CGSTAmount = CGSTAmount;
        this.SGSTAmount = SGSTAmount;
        this.IGSTAmount = IGSTAmount;
        this.TTaxableAmt = TTaxableAmt;
        this.TCGSTAmount = TCGSTAmount;
        this.TSGSTAmount = TSGSTAmount;
        this.TIGSTAmount = TIGSTAmount;
        this.CGST_RATE_Parsent = CGST_RATE_Parsent;
        this.SGST_RATE_Parsent = SGST_RATE_Parsent;
        this.IGST_RATE_Parsent = IGST_RATE_Parsent;
        UserId = userId;
        this.IP = IP;
        Id = id;
    }

    public String getCatID() {
        return CatID;
    }

    public void setCatID(String catID) {
        CatID = catID;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBV() {
        return BV;
    }

    public void setBV(String BV) {
        this.BV = BV;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTaxableAmt() {
        return TaxableAmt;
    }

    public void setTaxableAmt(String taxableAmt) {
        TaxableAmt = taxableAmt;
    }

    public String getCGSTAmount() {
        return CGSTAmount;
    }

    public void setCGSTAmount(String CGSTAmount) {
        this.CGSTAmount = CGSTAmount;
    }

    public String getSGSTAmount() {
        return SGSTAmount;
    }

    public void setSGSTAmount(String SGSTAmount) {
        this.SGSTAmount = SGSTAmount;
    }

    public String getIGSTAmount() {
        return IGSTAmount;
    }

    public void setIGSTAmount(String IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }

    public String getTTaxableAmt() {
        return TTaxableAmt;
    }

    public void setTTaxableAmt(String TTaxableAmt) {
        this.TTaxableAmt = TTaxableAmt;
    }

    public String getTCGSTAmount() {
        return TCGSTAmount;
    }

    public void setTCGSTAmount(String TCGSTAmount) {
        this.TCGSTAmount = TCGSTAmount;
    }

    public String getTSGSTAmount() {
        return TSGSTAmount;
    }

    public void setTSGSTAmount(String TSGSTAmount) {
        this.TSGSTAmount = TSGSTAmount;
    }

    public String getTIGSTAmount() {
        return TIGSTAmount;
    }

    public void setTIGSTAmount(String TIGSTAmount) {
        this.TIGSTAmount = TIGSTAmount;
    }

    public String getCGST_RATE_Parsent() {
        return CGST_RATE_Parsent;
    }

    public void setCGST_RATE_Parsent(String CGST_RATE_Parsent) {
        this.CGST_RATE_Parsent = CGST_RATE_Parsent;
    }

    public String getSGST_RATE_Parsent() {
        return SGST_RATE_Parsent;
    }

    public void setSGST_RATE_Parsent(String SGST_RATE_Parsent) {
        this.SGST_RATE_Parsent = SGST_RATE_Parsent;
    }

    public String getIGST_RATE_Parsent() {
        return IGST_RATE_Parsent;
    }

    public void setIGST_RATE_Parsent(String IGST_RATE_Parsent) {
        this.IGST_RATE_Parsent = IGST_RATE_Parsent;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getId() {
        return Id;
    }

    /**
     * Id, like the other fields, can be replaced at any time through its setter, and a null passed
     * here is stored as null.
     */
    public void setId(String id) {
        Id = id;
    }
}

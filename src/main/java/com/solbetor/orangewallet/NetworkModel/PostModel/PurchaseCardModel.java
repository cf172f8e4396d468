/*
 * Carries one cart line for the purchase endpoints: product, price, tax and quantity fields as
 * strings, plus the user and IP. The full constructor fills every field but id, while the
 * two-argument one sets only Quantity and id and leaves the rest null. MyWebServices sends it as a
 * request body through Gson, which by default names JSON keys after these fields and skips null
 * ones, so the short form posts just those two values.
 */
package com.solbetor.orangewallet.NetworkModel.PostModel;

public class PurchaseCardModel {
    /**
     * Field names, capitals included, are the JSON keys Gson writes, so renaming one changes what
     * the server receives.
     */
    private String CatID;
    private String ProductId;
    private String ProductName;
    private String Image;
    private String Amount;
    private String BV;
    private String Quantity;
    private String TotalAmount;
    /**
     * Amounts and rates stay strings and nothing here parses or checks them, so any tax arithmetic
     * happens before they are passed in.
     */
    private String TaxableAmt;
    private String CGSTAmount;
    private String SGSTAmount;
    private String IGSTAmount;
    private String TTaxableAmt;
    private String TCGSTAmount;
    private String TSGSTAmount;
    private String TIGSTAmount;
    private String CGST_RATE_Parsent;
    private String SGST_RATE_Parsent;
    private String IGST_RATE_Parsent;
    private String UserId;
    private String IP;
    /**
     * id has no getter or setter; only the two-argument constructor assigns it, so with the full
     * constructor it stays null and Gson leaves it out.
     */
    private String id;

    /**
     * Arguments map one-to-one onto the fields in declaration order, from CatID to IP; swapping
     * two same-typed strings still compiles but sends them under the wrong keys.
     */
    public PurchaseCardModel(String catID, String productId, String productName, String image, String amount, String BV, String quantity, String totalAmount, String taxableAmt, String CGSTAmount, String SGSTAmount, String IGSTAmount, String TTaxableAmt, String TCGSTAmount, String TSGSTAmount, String TIGSTAmount, String CGST_RATE_Parsent, String SGST_RATE_Parsent, String IGST_RATE_Parsent, String userId, String IP) {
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
    }

    /**
     * Builds a quantity-only record for a line picked by id; for example quantity "3" with id "15"
     * serializes to just the keys Quantity and id with those values.
     */
    public PurchaseCardModel(String quantity, String id) {
        Quantity = quantity;
        this.id = id;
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

    /**
     * Setters replace a value in place, so one instance can be edited and posted again; none of
     * them validates its input.
     */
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

    /**
     * The T-prefixed accessors read fields separate from TaxableAmt and the CGST, SGST and IGST
     * amounts; each is set on its own and none is computed from another.
     */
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
}

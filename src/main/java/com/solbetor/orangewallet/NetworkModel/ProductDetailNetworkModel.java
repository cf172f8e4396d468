/*
 * Holds the full detail of one product as thirty String fields, all set at once by a positional
 * constructor and then read or changed through one getter and setter per field. No field is
 * derived from another. The CGST, SGST and IGST rate and amount values, TaxableAmt, Amount and MRP
 * are stored exactly as passed, so any totals or checks belong to callers. Two sets of three image
 * values coexist, ProductImage with productimage2 and productimage3, and Image with Image2 and
 * Image3, and the class keeps them independent.
 */
package com.solbetor.orangewallet.NetworkModel;

public class ProductDetailNetworkModel {
    /**
     * Every value, including Amount, Quantity and stock, is text, so callers must parse before
     * computing and handle null or non-numeric strings themselves.
     */
    private String ProductId,CategoryId,ProductName,Amount,Description,MentionBy,
            MentionDate,Status,PurchaseStatus,ProductImage;
    /**
     * Each *_RATE_Parsent value and its matching *Amount value are separate inputs. Changing a
     * rate through its setter leaves the amount untouched, so keep both in step when editing one.
     */
    private String productimage2,productimage3,BV,MRP,Code,Quantity,SubCategoryId,
            IsActive,CGST_RATE_Parsent,SGST_RATE_Parsent,IGST_RATE_Parsent,
            TaxableAmt,CGSTAmount,SGSTAmount,IGSTAmount;
    /**
     * stock lives apart from Quantity, and neither is checked against the other.
     */
    private String categoryname,Image,Image2,Image3,stock;

    /**
     * Thirty String parameters in a row let a swapped pair compile silently, such as CGSTAmount
     * passed where SGSTAmount is expected. Match arguments to this list position by position,
     * since no other constructor exists.
     */
    public ProductDetailNetworkModel(String productId, String categoryId, String productName, String amount,
                                     String description, String mentionBy, String mentionDate, String status,
                                     String purchaseStatus, String productImage, String productimage2,
                                     String productimage3, String BV, String MRP, String code,
                                     String quantity, String subCategoryId, String isActive, String CGST_RATE_Parsent,
                                     String SGST_RATE_Parsent, String IGST_RATE_Parsent, String taxableAmt,
                                     String CGSTAmount, String SGSTAmount, String IGSTAmount, String categoryname,
                                     String image, String image2, String image3, String stock) {
        // Capitalised fields are assigned without this. because they differ from their lowercase
        // parameters. Fields that share the parameter's exact name, such as BV or MRP, need this.,
        // or the assignment would write the parameter to itself.
        ProductId = productId;
        CategoryId = categoryId;
        ProductName = productName;
        Amount = amount;
        Description = description;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
        Status = status;
        PurchaseStatus = purchaseStatus;
        ProductImage = productImage;
        this.productimage2 = productimage2;
        this.productimage3 = productimage3;
        this.BV = BV;
        this.MRP = MRP;
        Code = code;
        Quantity = quantity;
        SubCategoryId = subCategoryId;
        IsActive = isActive;
        this.CGST_RATE_Parsent = CGST_RATE_Parsent;
        this.SGST_RATE_Parsent = SGST_RATE_Parsent;
        this.IGST_RATE_Parsent = IGST_RATE_Parsent;
        TaxableAmt = taxableAmt;
        this.CGSTAmount = CGSTAmount;
        this.SGSTAmount = SGSTAmount;
        this.IGSTAmount = IGSTAmount;
        this.categoryname = categoryname;
        Image = image;
        Image2 = image2;
        Image3 = image3;
        this.stock = stock;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * Returns the stored text with no rounding or formatting applied.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getPurchaseStatus() {
        return PurchaseStatus;
    }

    /**
     * PurchaseStatus and Status are separate fields; setting one leaves the other as it was.
     */
    public void setPurchaseStatus(String purchaseStatus) {
        PurchaseStatus = purchaseStatus;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public String getProductimage2() {
        return productimage2;
    }

    public void setProductimage2(String productimage2) {
        this.productimage2 = productimage2;
    }

    public String getProductimage3() {
        return productimage3;
    }

    public void setProductimage3(String productimage3) {
        this.productimage3 = productimage3;
    }

    public String getBV() {
        return BV;
    }

    public void setBV(String BV) {
        this.BV = BV;
    }

    public String getMRP() {
        return MRP;
    }

    /**
     * Replaces only MRP; Amount keeps its value, so the two can drift apart unless both are set.
     */
    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public String getIsActive() {
        return IsActive;
    }

    /**
     * IsActive is free text, so any test of whether the product is active compares this string in
     * the caller.
     */
    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getCGST_RATE_Parsent() {
        return CGST_RATE_Parsent;
    }

    /**
     * Sets only the rate string; CGSTAmount and TaxableAmt are not recomputed.
     */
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

    public String getTaxableAmt() {
        return TaxableAmt;
    }

    /**
     * Changing TaxableAmt does not update any of the tax amount fields.
     */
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

    /**
     * Like the other tax amounts, IGSTAmount is independent of IGST_RATE_Parsent.
     */
    public void setIGSTAmount(String IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getImage() {
        return Image;
    }

    /**
     * Writes Image only; ProductImage is a different field and keeps its own value.
     */
    public void setImage(String image) {
        Image = image;
    }

    public String getImage2() {
        return Image2;
    }

    public void setImage2(String image2) {
        Image2 = image2;
    }

    public String getImage3() {
        return Image3;
    }

    public void setImage3(String image3) {
        Image3 = image3;
    }

    public String getStock() {
        return stock;
    }

    /**
     * The stock text is stored without validation, so a negative or empty value is accepted.
     */
    public void setStock(String stock) {
        this.stock = stock;
    }
}

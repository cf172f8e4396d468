/*
 * Holds one product list entry as fourteen String fields filled positionally by the constructor
 * and exposed through plain getters and setters. It overlaps the detail model in product name,
 * amount, description, stock and images. The two classes share no code, so a change to one leaves
 * the other as it was. RowNumber and Count arrive as text and are not used for ordering inside
 * this class.
 */
package com.solbetor.orangewallet.NetworkModel;

public class ProductNetworkModel {
    /**
     * ProductImage, ProductImage2 and ProductImage3 sit beside a separate Image field, and setting
     * any one of them never changes the others.
     */
    private String RowNumber,CategoryID,categoryName, ProductID, ProductName, Amount, ProductImage
            ,ProductImage2,ProductImage3,Description,BV,stock,Image,Count;

    /**
     * All fourteen parameters are String, so positional mistakes such as swapping productImage and
     * image compile without warning; keep call sites in this order.
     */
    public ProductNetworkModel(String rowNumber, String categoryID, String categoryName,
                               String productID, String productName, String amount, String productImage,
                               String productImage2, String productImage3, String description, String BV,
                               String stock, String image, String count) {
        RowNumber = rowNumber;
        CategoryID = categoryID;
        // categoryName needs this. because its field name equals the parameter name, unlike
        // CategoryID, whose capital C keeps the field and parameter distinct.
        this.categoryName = categoryName;
        ProductID = productID;
        ProductName = productName;
        Amount = amount;
        ProductImage = productImage;
        ProductImage2 = productImage2;
        ProductImage3 = productImage3;
        Description = description;
        this.BV = BV;
        this.stock = stock;
        Image = image;
        Count = count;
    }

    public String getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(String rowNumber) {
        RowNumber = rowNumber;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public String getProductImage2() {
        return ProductImage2;
    }

    public void setProductImage2(String productImage2) {
        ProductImage2 = productImage2;
    }

    public String getProductImage3() {
        return ProductImage3;
    }

    public void setProductImage3(String productImage3) {
        ProductImage3 = productImage3;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getBV() {
        return BV;
    }

    public void setBV(String BV) {
        this.BV = BV;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Count is handed back as the stored string, so any numeric use needs parsing by the caller.
     */
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }
}

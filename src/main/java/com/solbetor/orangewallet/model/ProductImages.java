/*
 * Describes one image attached to a product: image id, product id, product name, image value and
 * creation time, all strings. The constructor sets them and the setters can replace them.
 */
package com.solbetor.orangewallet.model;

public class ProductImages {
    private String  PK_ImageId;
    private String  ProductId;
    private String  ProductName;
    private String  Image;
    private String  CreatedOn;

    /**
     * The first parameter keeps the field's spelling PK_ImageId, so its assignment needs this. The
     * other parameters differ in case from their fields.
     */
    public ProductImages(String PK_ImageId, String productId, String productName, String image, String createdOn) {

        this.PK_ImageId = PK_ImageId;
        this.ProductId = productId;
        this.ProductName = productName;
        this.Image = image;
        this.CreatedOn = createdOn;
    }

    public String getPK_ImageId() {
        return PK_ImageId;
    }

    public void setPK_ImageId(String PK_ImageId) {
        this.PK_ImageId = PK_ImageId;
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

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }
}

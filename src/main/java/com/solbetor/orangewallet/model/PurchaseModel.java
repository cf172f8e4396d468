/*
 * Holds one product as four strings fixed at construction; the getters return them unchanged.
 */
package com.solbetor.orangewallet.model;

/**
 * One product of the repurchase grid: its id (handed to the detail screen), image file name, name
 * and price.
 */
public class PurchaseModel {
    private String id;
    private String image;
    private String productname;
    /**
     * The price is kept as text, so it is shown as received and is never summed here.
     */
    private String amount;

    public PurchaseModel(String id, String image, String productname, String amount) {
        this.id = id;
        this.image = image;
        this.productname = productname;
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getProductname() {
        return productname;
    }

    public String getAmount() {
        return amount;
    }
}

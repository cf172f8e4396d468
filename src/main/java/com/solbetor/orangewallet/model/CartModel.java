/*
 * Holds one cart list row in one of two shapes, a cart item or the price summary, and the
 * constructor used decides which fields are filled. The fields of the other shape keep their Java
 * defaults (null strings, zero ints). Callers read getType to know which getters carry data.
 * Fields are private and only the constructors write them, so a row never changes after it is
 * built.
 */
package com.solbetor.orangewallet.model;

/**
 * A row of the cart list: type 0 is a cart item, type 1 the price summary after the items.
 */
public class CartModel {
    /**
     * Stored exactly as passed. Neither constructor checks it against the fields it fills, so the
     * caller must keep the type and the chosen constructor in step.
     */
    private int type;

    /**
     * Item fields, set only by the ten-argument constructor. On a summary row these strings stay
     * null and the ints stay 0.
     */
    private String productImage;
    private String productTitle;
    private int freeCounpons;
    private String productPrice;
    private String cuttedPrice;
    private int productQuantity;
    private int offersApplied;
    private String id;

    /**
     * Summary fields, set only by the six-argument constructor, and null on an item row. Amounts
     * are kept as ready-to-show text, so no arithmetic is done on them here.
     */
    private String totalItems;
    private String totalItemPrice;
    private String deliveryPrice;
    private String totalAmount;
    private String savedAmount;

    /** A cart item; id is the cart row's id. */
    public CartModel(int type, String productImage, String productTitle, int freeCounpons, String productPrice, String cuttedPrice, int productQuantity, int offersApplied, int couponsApplied, String id) {
        this.type = type;
        this.productImage = productImage;
        this.productTitle = productTitle;
        this.freeCounpons = freeCounpons;
        this.productPrice = productPrice;
        this.cuttedPrice = cuttedPrice;
        this.productQuantity = productQuantity;
        this.offersApplied = offersApplied;
        this.id = id;
    }

    /** The price summary. */
    public CartModel(int type, String totalItems, String totalItemPrice, String deliveryPrice, String totalAmount, String savedAmount) {
        this.type = type;
        this.totalItems = totalItems;
        this.totalItemPrice = totalItemPrice;
        this.deliveryPrice = deliveryPrice;
        this.totalAmount = totalAmount;
        this.savedAmount = savedAmount;
    }

    public int getType() {
        return type;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getFreeCounpons() {
        return freeCounpons;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getCuttedPrice() {
        return cuttedPrice;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public int getOffersApplied() {
        return offersApplied;
    }

    public String getId() {
        return id;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public String getTotalItemPrice() {
        return totalItemPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getSavedAmount() {
        return savedAmount;
    }
}

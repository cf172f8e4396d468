/*
 * Has a constructor and no getters, so its values are read only through serialization. Callers
 * leave unused fields null.
 */
package com.solbetor.orangewallet.NetworkModel.PostModel;

/**
 * Body of AddPurchase (the member, the side "1" left or "2" right, the delivery address id) and of
 * DeletePurchaseCartItem (only id: the cart row). Gson writes each field under its own name and
 * leaves out the null ones.
 */
public class AddPurchaseModel {
    private String UserId;
    private String IP;
    private String sp;
    private String id;

    public AddPurchaseModel(String userId, String IP, String sp, String id) {
        UserId = userId;
        this.IP = IP;
        this.sp = sp;
        this.id = id;
    }
}

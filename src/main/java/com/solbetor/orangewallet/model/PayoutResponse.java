/*
 * Wraps a list of payout models with an entity label and a string count. All three are exposed
 * both as public fields and through getters, and the list reference is stored and returned exactly
 * as passed.
 */
package com.solbetor.orangewallet.model;

import java.util.List;

public class PayoutResponse {
    public String entity;
    public String count;
    public List<RazorpayPayoutModel> items;

    public PayoutResponse(String entity, String count, List<RazorpayPayoutModel> items) {
        this.entity = entity;
        this.count = count;
        this.items = items;
    }

    public String getEntity() {
        return entity;
    }

    public String getCount() {
        return count;
    }

    public List<RazorpayPayoutModel> getItems() {
        return items;
    }
}

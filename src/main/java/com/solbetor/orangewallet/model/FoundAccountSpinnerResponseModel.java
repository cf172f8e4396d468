/*
 * Wraps a listing response as an entity label, a count kept as a string and a list of item models.
 * The count is stored as given and is never compared with the size of items.
 */
package com.solbetor.orangewallet.model;

import java.util.List;

public class FoundAccountSpinnerResponseModel {
    public String entity;
    public String count;
    public List<FoundAccoundResponseItemModel> items;

    public FoundAccountSpinnerResponseModel(String entity, String count, List<FoundAccoundResponseItemModel> items) {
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

    public List<FoundAccoundResponseItemModel> getItems() {
        return items;
    }
}

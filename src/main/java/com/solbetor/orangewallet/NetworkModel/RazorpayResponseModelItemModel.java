/*
 * Gson fills id, name and contact from keys of the same names; with no setters, parsing is the
 * only source of values.
 */
package com.solbetor.orangewallet.NetworkModel;

/**
 * One payout contact of a list response: its id, name and phone number.
 */
public class RazorpayResponseModelItemModel {
    private String id, name, contact;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }
}

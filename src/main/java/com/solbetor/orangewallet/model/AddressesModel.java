/*
 * Every field is fixed by the constructor except selected, which the address list changes with
 * setSelected as the choice moves.
 */
package com.solbetor.orangewallet.model;

/**
 * One delivery address as the address list shows it, and whether it is the selected one.
 */
public class AddressesModel {
    private String fullname;
    private String address;
    private String pincode;
    private boolean selected;
    /**
     * id comes last in the constructor, after selected. Callers must keep that order, because
     * swapping any of the String arguments still compiles.
     */
    private String id;

    public AddressesModel(String fullname, String address, String pincode, boolean selected, String id) {
        this.fullname = fullname;
        this.address = address;
        this.pincode = pincode;
        this.selected = selected;
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * The getter is named getSelected rather than isSelected, so callers must use this exact name.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }
}

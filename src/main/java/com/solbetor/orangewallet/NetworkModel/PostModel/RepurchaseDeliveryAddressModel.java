/*
 * Holds a delivery address and the owning user id as strings, posted as the body of
 * InsertRepurchaseDeliveryAddress in MyWebServices. The constructor sets all ten fields and each
 * setter replaces one afterwards; nothing checks format or emptiness.
 */
package com.solbetor.orangewallet.NetworkModel.PostModel;

public class RepurchaseDeliveryAddressModel {

    /**
     * Field names are the JSON keys Gson writes, so the capitalised names and the lowercase userid
     * must stay exactly as they are for the server to match them.
     */
    private String Name;
    private String Mobile;
    private String AlternateMobile;
    private String Locality;
    private String HouseNo;
    /**
     * PinCode is a string, so leading zeros pass through serialization unchanged.
     */
    private String PinCode;
    private String CityId;
    private String StateId;
    private String Landmark;
    private String userid;

    /**
     * Argument order matters: Mobile precedes AlternateMobile and PinCode precedes CityId and
     * StateId, all strings, so a swapped pair still compiles but posts under the wrong keys.
     */
    public RepurchaseDeliveryAddressModel(String name, String mobile, String alternateMobile, String locality, String houseNo, String pinCode, String cityId, String stateId, String landmark, String userid) {
        Name = name;
        Mobile = mobile;
        AlternateMobile = alternateMobile;
        Locality = locality;
        HouseNo = houseNo;
        PinCode = pinCode;
        CityId = cityId;
        StateId = stateId;
        Landmark = landmark;
        this.userid = userid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAlternateMobile() {
        return AlternateMobile;
    }

    public void setAlternateMobile(String alternateMobile) {
        AlternateMobile = alternateMobile;
    }

    public String getLocality() {
        return Locality;
    }

    public void setLocality(String locality) {
        Locality = locality;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String stateId) {
        StateId = stateId;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

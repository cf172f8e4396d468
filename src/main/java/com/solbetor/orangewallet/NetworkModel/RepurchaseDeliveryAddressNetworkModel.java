/*
 * Holds one address record as twelve String fields, set through a positional constructor and read
 * or changed through getter and setter pairs. It keeps both identifiers and display names for city
 * and state. Nothing here checks that they agree, so a setter call on one leaves the other
 * unchanged.
 */
package com.solbetor.orangewallet.NetworkModel;

public class RepurchaseDeliveryAddressNetworkModel {
    private String Id;
    private String Name;
    private String Mobile;
    private String AlternateMobile;
    private String Locality;
    private String HouseNo;
    /**
     * PinCode is a String, so leading zeros and the exact text are kept as given; no format or
     * length check is made.
     */
    private String PinCode;
    /**
     * CityId and StateId are stored apart from CityName and StateName, which come last in the
     * constructor's parameter list.
     */
    private String CityId;
    private String StateId;
    private String Landmark;
    private String StateName;
    private String CityName;

    /**
     * Takes twelve Strings by position; parameter names such as alternateMo, houseNO and cityID
     * differ from the field names, so rely on the order, which follows the field declarations.
     */
    public RepurchaseDeliveryAddressNetworkModel(String id, String name, String mobile, String alternateMo, String locality, String houseNO, String pincode, String cityID, String stateID, String landmark, String stateName, String cityName) {
        Id = id;
        Name = name;
        Mobile = mobile;
        AlternateMobile = alternateMo;
        Locality = locality;
        HouseNo = houseNO;
        PinCode = pincode;
        CityId = cityID;
        StateId = stateID;
        Landmark = landmark;
        StateName = stateName;
        CityName = cityName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }
}

/*
 * Read-only profile filled by Gson. Every field's name must match its JSON key exactly, capitals
 * included, e.g. SponserId or PhotoImage, so renaming a field leaves that value null. All values
 * are strings, ids and numbers included, and there are only getters. A key missing from the reply
 * leaves its getter returning null.
 */
package com.solbetor.orangewallet.NetworkModel;

/**
 * A member's profile as getuserdetail returns it: sponsor, personal, address, nominee, payment and
 * bank details, and the stored photo's name.
 */
public class UserDetail {
    /**
     * These names double as JSON keys, so their spelling, including SponserId and Sponsername,
     * must stay as the server sends it.
     */
    private String SponserId, Sponsername, UserId, UserName, Mobile, FatherName;
    private String MotherName, Email, Gender, Address, AadharNo, CountryName;
    private String StateName, CityName, AreaName, Pincode, DateofBirth, NomineeName;
    /**
     * GPay, Paytmno, PhonePe and UPI hold payment handles as plain text, and no format is checked
     * here.
     */
    private String NomineeRelation, GPay, Paytmno, PhonePe, UPI, AccountHolderName;
    private String AccountNo, IFSCCode, PanNumber, BankName, BranchName, Countryid;
    /**
     * Countryid, Stateid and CityId hold ids next to the matching name fields; their differing
     * capitals must match the server keys.
     */
    private String Stateid, CityId, PhotoImage;

    public String getSponserId() {
        return SponserId;
    }

    public String getSponsername() {
        return Sponsername;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getMotherName() {
        return MotherName;
    }

    public String getEmail() {
        return Email;
    }

    public String getGender() {
        return Gender;
    }

    public String getAddress() {
        return Address;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getStateName() {
        return StateName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getDateofBirth() {
        return DateofBirth;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public String getNomineeRelation() {
        return NomineeRelation;
    }

    public String getGPay() {
        return GPay;
    }

    public String getPaytmno() {
        return Paytmno;
    }

    public String getPhonePe() {
        return PhonePe;
    }

    public String getUPI() {
        return UPI;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public String getPanNumber() {
        return PanNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getCountryid() {
        return Countryid;
    }

    public String getStateid() {
        return Stateid;
    }

    public String getCityId() {
        return CityId;
    }

    public String getPhotoImage() {
        return PhotoImage;
    }
}

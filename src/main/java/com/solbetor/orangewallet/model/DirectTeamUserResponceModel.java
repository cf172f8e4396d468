/*
 * Carries one member record of a direct team listing as thirteen strings fixed at construction.
 * Only getters expose them, so an instance is read-only once built. Dates, status and position
 * values are kept exactly as the caller passed them.
 */
package com.solbetor.orangewallet.model;

public class DirectTeamUserResponceModel {

    private String Sno;
    private String UserId;
    private String SponserId;
    private String UserName;
    private String Gender;
    private String Mobile;
    private String Address;
    private String RegDate;
    private String ParentUserId;
    private String parentname;
    private String StandingPosition;
    private String status1;
    private String Sponsername;

    /**
     * Argument order matters because all thirteen parameters are strings. Swapping two of them,
     * for example mobile and address, still compiles and stores each value in the other's field.
     */
    public DirectTeamUserResponceModel(String sno, String userId, String sponserId, String userName, String gender, String mobile, String address, String regDate, String parentUserId, String parentname, String standingPosition, String status1, String sponsername) {
        Sno = sno;
        UserId = userId;
        SponserId = sponserId;
        UserName = userName;
        Gender = gender;
        Mobile = mobile;
        Address = address;
        RegDate = regDate;
        ParentUserId = parentUserId;
        // this is needed for parentname and status1 because those fields share the parameter's
        // exact spelling. The capitalised fields differ in case from their parameters and are
        // assigned without it.
        this.parentname = parentname;
        StandingPosition = standingPosition;
        this.status1 = status1;
        Sponsername = sponsername;
    }

    public String getSno() {
        return Sno;
    }

    public String getUserId() {
        return UserId;
    }

    public String getSponserId() {
        return SponserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getGender() {
        return Gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getAddress() {
        return Address;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public String getParentname() {
        return parentname;
    }

    public String getStandingPosition() {
        return StandingPosition;
    }

    public String getStatus1() {
        return status1;
    }

    public String getSponsername() {
        return Sponsername;
    }
}

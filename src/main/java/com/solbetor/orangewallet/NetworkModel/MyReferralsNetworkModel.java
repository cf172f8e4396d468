/*
 * Holds one record of nine Strings, filled positionally by the constructor and exposed through
 * getter and setter pairs. Nothing links the fields: parentuserid and standingposition are stored
 * as given. lvl is not parsed, so ordering or grouping by it must convert it in the caller.
 * RegDate and activationdate stay as text in whatever format they were passed.
 */
package com.solbetor.orangewallet.NetworkModel;

public class MyReferralsNetworkModel {
    private String userid,UserName,Mobile,RegDate,activationdate,Status,parentuserid,standingposition,lvl;

    /**
     * All nine parameters are String, so passing regDate where mobile belongs compiles and stores
     * the wrong value; keep call sites in this order.
     */
    public MyReferralsNetworkModel(String userid, String userName, String mobile, String regDate, String activationdate,
                                   String status, String parentuserid, String standingposition, String lvl) {
        this.userid = userid;
        // UserName, Mobile, RegDate and Status are assigned without this. because their
        // capitalised field names differ from the lowercase parameters.
        UserName = userName;
        Mobile = mobile;
        RegDate = regDate;
        this.activationdate = activationdate;
        Status = status;
        this.parentuserid = parentuserid;
        this.standingposition = standingposition;
        this.lvl = lvl;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getActivationdate() {
        return activationdate;
    }

    public void setActivationdate(String activationdate) {
        this.activationdate = activationdate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getParentuserid() {
        return parentuserid;
    }

    public void setParentuserid(String parentuserid) {
        this.parentuserid = parentuserid;
    }

    public String getStandingposition() {
        return standingposition;
    }

    public void setStandingposition(String standingposition) {
        this.standingposition = standingposition;
    }

    public String getLvl() {
        return lvl;
    }

    public void setLvl(String lvl) {
        this.lvl = lvl;
    }
}

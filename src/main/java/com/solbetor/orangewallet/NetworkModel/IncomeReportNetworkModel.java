/*
 * Holds one record of ten String values supplied positionally by the single constructor and
 * exposed through plain getters and setters. There is no no-argument constructor, so every
 * creation site must pass all ten values in declaration order. No field is computed from another,
 * so the values the caller passes are stored as given, even if they disagree with each other.
 */
package com.solbetor.orangewallet.NetworkModel;

public class IncomeReportNetworkModel {
    /**
     * adminper, admincharge, tdsper, tdscharge and paybleamount are kept as text and never parsed
     * here, so a caller doing arithmetic must convert them and handle null, empty or malformed
     * strings itself.
     */
    private String id,userid,fromuserid,directincome,adminper,admincharge,tdsper,tdscharge,paybleamount,entrydate;

    /**
     * All ten parameters are String, so two neighbouring arguments passed in swapped order still
     * compile; check each call site against this order.
     */
    public IncomeReportNetworkModel(String id, String userid, String fromuserid, String directincome, String adminper,
                                    String admincharge, String tdsper, String tdscharge, String paybleamount, String entrydate) {
        this.id = id;
        this.userid = userid;
        this.fromuserid = fromuserid;
        this.directincome = directincome;
        this.adminper = adminper;
        this.admincharge = admincharge;
        this.tdsper = tdsper;
        this.tdscharge = tdscharge;
        this.paybleamount = paybleamount;
        this.entrydate = entrydate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getDirectincome() {
        return directincome;
    }

    public void setDirectincome(String directincome) {
        this.directincome = directincome;
    }

    public String getAdminper() {
        return adminper;
    }

    public void setAdminper(String adminper) {
        this.adminper = adminper;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    public String getTdsper() {
        return tdsper;
    }

    public void setTdsper(String tdsper) {
        this.tdsper = tdsper;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public void setTdscharge(String tdscharge) {
        this.tdscharge = tdscharge;
    }

    public String getPaybleamount() {
        return paybleamount;
    }

    public void setPaybleamount(String paybleamount) {
        this.paybleamount = paybleamount;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }
}

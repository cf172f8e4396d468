/*
 * Holds one direct income entry with its deductions: the income, the admin and tds percentages
 * with their charges, the payable amount and the entry date. All are strings fixed at construction
 * and read through getters.
 */
package com.solbetor.orangewallet.model;

public class SilverResponceModel {
    private String Sno;
    private String userid;
    private String fromuserid;
    private String directincome;
    private String adminper;
    private String admincharge;
    private String tdsper;
    private String tdscharge;
    private String paybleamount;
    private String entrydate;

    /**
     * Takes ten string parameters in a fixed order, with each percentage before its charge:
     * adminper then admincharge, tdsper then tdscharge. paybleamount is stored as passed and is
     * not computed from directincome minus the charges.
     */
    public SilverResponceModel(String sno, String userid, String fromuserid, String directincome, String adminper, String admincharge, String tdsper, String tdscharge, String paybleamount, String entrydate) {
        Sno = sno;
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

    public String getSno() {
        return Sno;
    }

    public String getUserid() {
        return userid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public String getDirectincome() {
        return directincome;
    }

    public String getAdminper() {
        return adminper;
    }

    public String getAdmincharge() {
        return admincharge;
    }


    public String getTdsper() {
        return tdsper;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public String getPaybleamount() {
        return paybleamount;
    }

    public String getEntrydate() {
        return entrydate;
    }
}

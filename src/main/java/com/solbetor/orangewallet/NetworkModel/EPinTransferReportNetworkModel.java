/*
 * Carries three String values (noofepin, mentionDate, userid), set together by the constructor and
 * editable afterwards through setters.
 */
package com.solbetor.orangewallet.NetworkModel;

public class EPinTransferReportNetworkModel {
    private String noofepin;
    private String mentionDate;
    private String userid;

    /**
     * All arguments are positional Strings, so swapping two of them still compiles and silently
     * stores values in the wrong fields.
     */
    public EPinTransferReportNetworkModel(String noofepin, String mentionDate, String userid) {
        this.noofepin = noofepin;
        this.mentionDate = mentionDate;
        this.userid = userid;
    }

    public String getNoofepin() {
        return noofepin;
    }

    public void setNoofepin(String noofepin) {
        this.noofepin = noofepin;
    }

    public String getMentionDate() {
        return mentionDate;
    }

    public void setMentionDate(String mentionDate) {
        this.mentionDate = mentionDate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

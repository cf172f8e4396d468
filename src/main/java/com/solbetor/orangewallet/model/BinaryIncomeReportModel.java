/*
 * Holds one row of a binary income report as ten strings. They are set once through the
 * constructor and read back through getters, with no setters and no parsing. Numeric-looking
 * values such as pair and the left and right totals stay text, so any arithmetic or formatting
 * happens in the caller.
 */
package com.solbetor.orangewallet.model;

public class BinaryIncomeReportModel {

    private String sno;
    private String from;
    private String to;
    private String userid;
    private String pair;
    private String totalleft;
    private String totalright;
    private String leftcarryapv;
    private String rightcarryapv;
    /**
     * This field is capitalised, unlike the other fields, and getBinaryincome reads it.
     */
    private String Binaryincome;

    public BinaryIncomeReportModel(String sno, String from, String to, String userid, String pair, String totalleft, String totalright, String leftcarryapv, String rightcarryapv, String binaryincome) {
        this.sno = sno;
        this.from = from;
        this.to = to;
        this.userid = userid;
        this.pair = pair;
        this.totalleft = totalleft;
        this.totalright = totalright;
        this.leftcarryapv = leftcarryapv;
        this.rightcarryapv = rightcarryapv;
        // No this prefix is needed here because the field Binaryincome differs in case from the
        // parameter binaryincome, so the two names do not clash.
        Binaryincome = binaryincome;
    }

    public String getSno() {
        return sno;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getUserid() {
        return userid;
    }

    public String getPair() {
        return pair;
    }

    public String getTotalleft() {
        return totalleft;
    }

    public String getTotalright() {
        return totalright;
    }

    public String getLeftcarryapv() {
        return leftcarryapv;
    }

    public String getRightcarryapv() {
        return rightcarryapv;
    }

    public String getBinaryincome() {
        return Binaryincome;
    }
}

/*
 * Stores one row of an income report: sno, fromuserid, income, admincharge, date and
 * payableamount. They are strings that the constructor sets and that paired setters can later
 * overwrite one at a time.
 */
package com.solbetor.orangewallet.model;

public class IncomeReportModel {

    private String sno;
    private String fromuserid;
    private String income;
    private String admincharge;
    private String date;
    private String payableamount;

    /**
     * No relation between income, admincharge and payableamount is enforced. The payable amount is
     * stored as passed, not derived from the other two, so callers must keep them consistent.
     */
    public IncomeReportModel(String sno, String fromuserid, String income, String admincharge, String date, String payableamount) {
        this.sno = sno;
        this.fromuserid = fromuserid;
        this.income = income;
        this.admincharge = admincharge;
        this.date = date;
        this.payableamount = payableamount;
    }

    public String getSno() {
        return sno;
    }
    /**
     * The setters assign without any check, so null, empty or non-numeric text is accepted and
     * stored.
     */
    public void setSno(String sno) {
        this.sno = sno;
    }
    public String getFromuserid() {
        return fromuserid;
    }
    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }
    public String getIncome() {
        return income;
    }
    public void setIncome(String income) {
        this.income = income;
    }
    public String getAdmincharge() {
        return admincharge;
    }
    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getPayableamount() {
        return payableamount;
    }
    public void setPayableamount(String payableamount) {
        this.payableamount = payableamount;
    }

}

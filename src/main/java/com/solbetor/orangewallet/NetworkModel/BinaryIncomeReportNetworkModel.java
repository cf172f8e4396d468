/*
 * Holds one row of a binary income report as plain text values: a date range, the user, income and
 * pair figures, left and right totals and carry values, two daily identifiers, percentage and
 * charge pairs, a payable amount and a status. The constructor fills all eighteen fields at once,
 * and each field also has its own getter and setter, so a row can be built whole and then changed
 * one field at a time. No value is parsed, checked or computed here, and numbers and dates stay as
 * the strings they were given in.
 */
package com.solbetor.orangewallet.NetworkModel;

public class BinaryIncomeReportNetworkModel {
    /**
     * All eighteen fields are String, including the amounts, percentages and dates, so a value
     * such as "12.50" is kept exactly as received and a null stays null until a getter returns it.
     */
    private String  Fromdate,Todate,UserID,
            Binaryincome,Pair, TotalLeft,TotalRight,
            LeftcarryPv,RightCarryPv,dailyId,UserName,
            dailyId1,adminper,admincharge,tdsper,tdscharge,
            paybleamount ,status;

    /**
     * Parameters come in the same order as the fields are declared; because every one is a String,
     * passing two of them in swapped positions still compiles and silently puts, for example, the
     * admin charge into the tds charge field.
     */
    public BinaryIncomeReportNetworkModel(String fromdate, String todate, String userID, String binaryincome, String pair, String totalLeft, String totalRight, String leftcarryPv, String rightCarryPv, String dailyId, String userName, String dailyId1, String adminper, String admincharge, String tdsper, String tdscharge, String paybleamount, String status) {
        Fromdate = fromdate;
        Todate = todate;
        UserID = userID;
        Binaryincome = binaryincome;
        Pair = pair;
        TotalLeft = totalLeft;
        TotalRight = totalRight;
        LeftcarryPv = leftcarryPv;
        RightCarryPv = rightCarryPv;
        this.dailyId = dailyId;
        UserName = userName;
        // dailyId1 is stored apart from dailyId, and nothing here links or compares the two, so
        // setting one never changes the other.
        this.dailyId1 = dailyId1;
        this.adminper = adminper;
        this.admincharge = admincharge;
        this.tdsper = tdsper;
        this.tdscharge = tdscharge;
        this.paybleamount = paybleamount;
        this.status = status;
    }

    public String getFromdate() {
        return Fromdate;
    }

    public void setFromdate(String fromdate) {
        Fromdate = fromdate;
    }

    public String getTodate() {
        return Todate;
    }

    public void setTodate(String todate) {
        Todate = todate;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getBinaryincome() {
        return Binaryincome;
    }

    public void setBinaryincome(String binaryincome) {
        Binaryincome = binaryincome;
    }

    public String getPair() {
        return Pair;
    }

    public void setPair(String pair) {
        Pair = pair;
    }

    public String getTotalLeft() {
        return TotalLeft;
    }

    public void setTotalLeft(String totalLeft) {
        TotalLeft = totalLeft;
    }

    public String getTotalRight() {
        return TotalRight;
    }

    public void setTotalRight(String totalRight) {
        TotalRight = totalRight;
    }

    public String getLeftcarryPv() {
        return LeftcarryPv;
    }

    public void setLeftcarryPv(String leftcarryPv) {
        LeftcarryPv = leftcarryPv;
    }

    public String getRightCarryPv() {
        return RightCarryPv;
    }

    public void setRightCarryPv(String rightCarryPv) {
        RightCarryPv = rightCarryPv;
    }

    public String getDailyId() {
        return dailyId;
    }

    public void setDailyId(String dailyId) {
        this.dailyId = dailyId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDailyId1() {
        return dailyId1;
    }

    public void setDailyId1(String dailyId1) {
        this.dailyId1 = dailyId1;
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

    public String getStatus() {
        return status;
    }

    /**
     * As with every setter in this class, the new value replaces the old one with no check, so a
     * null or empty status is accepted and later returned unchanged by getStatus.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}

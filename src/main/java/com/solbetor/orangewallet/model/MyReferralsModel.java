/*
 * Holds one referral row as ten strings set only by the constructor and returned unchanged by the
 * getters. The serial is whatever text the caller passes, so the 1-based numbering is produced by
 * the code that builds the rows.
 */
package com.solbetor.orangewallet.model;

/**
 * One row of the referrals list: a member above the user, with a 1-based serial.
 */
public class MyReferralsModel {
    /**
     * The spellings sNo and staus carry into their getters, getsNo and getStaus. Renaming a field
     * here means updating every caller of its getter.
     */
    private String sNo, userId, userName, mobile, standingPosition, registrationDate, activationDate, parentUserId, parentLevel, staus;

    /**
     * Every parameter is a String, so swapping two of them by position, for example the two dates,
     * still compiles. The argument order must follow the field order exactly.
     */
    public MyReferralsModel(String sNo, String userId, String userName, String mobile, String standingPosition, String registrationDate,
                            String activationDate, String parentUserId, String parentLevel, String staus) {
        this.sNo = sNo;
        this.userId = userId;
        this.userName = userName;
        this.mobile = mobile;
        this.standingPosition = standingPosition;
        this.registrationDate = registrationDate;
        this.activationDate = activationDate;
        this.parentUserId = parentUserId;
        this.parentLevel = parentLevel;
        this.staus = staus;
    }

    public String getsNo() {
        return sNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStandingPosition() {
        return standingPosition;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public String getParentLevel() {
        return parentLevel;
    }

    public String getStaus() {
        return staus;
    }
}

/*
 * Holds one downline member as nine strings written only by the constructor and returned unchanged
 * by the getters. The getter for the serial keeps the field's lower-case s, as getsNo.
 */
package com.solbetor.orangewallet.model;

/**
 * One member of a downline list. Gson fills it from the server's rows (keys = field names); the
 * screen then rebuilds each row with its serial.
 */
public class DownLineTeamModel {
    /**
     * Gson matches JSON keys to these names by default, so renaming a field, or even changing its
     * case, stops that value from being filled from the server row.
     */
    private String sNo, UserId, UserName, ParentUserId, UserLevel, Status, RegDate, ActivationDate, ParentName;

    public DownLineTeamModel(String sNo, String userId, String userName, String parentUserId, String userLevel, String status,
                             String regDate, String activationDate, String parentName) {
        this.sNo = sNo;
        UserId = userId;
        UserName = userName;
        ParentUserId = parentUserId;
        UserLevel = userLevel;
        Status = status;
        RegDate = regDate;
        ActivationDate = activationDate;
        ParentName = parentName;
    }

    public String getsNo() {
        return sNo;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public String getUserLevel() {
        return UserLevel;
    }

    public String getStatus() {
        return Status;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getActivationDate() {
        return ActivationDate;
    }

    public String getParentName() {
        return ParentName;
    }
}

/*
 * Holds seven String values filled by one constructor and read or replaced through getters and
 * setters; no field is checked, parsed or derived from another.
 */
package com.solbetor.orangewallet.NetworkModel;

public class InsertResponseModel {
    /**
     * status is plain text here, so any success test happens in callers, which must also cope with
     * null because the constructor stores whatever it receives.
     */
    private String msg,Column1,Username,WinnerAmount,status,contactid,FundAccountId;
    public InsertResponseModel(String msg, String column1, String username, String winnerAmount, String status, String contactid, String fundAccountId) {
        this.msg = msg;
        // Column1, Username, WinnerAmount and FundAccountId are assigned without this. because
        // their capitalised names differ from the parameters; renaming a parameter to match would
        // make it assign to itself.
        Column1 = column1;
        Username = username;
        WinnerAmount = winnerAmount;
        this.status = status;
        this.contactid = contactid;
        FundAccountId = fundAccountId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String column1) {
        Column1 = column1;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getWinnerAmount() {
        return WinnerAmount;
    }

    public void setWinnerAmount(String winnerAmount) {
        WinnerAmount = winnerAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public String getFundAccountId() {
        return FundAccountId;
    }

    public void setFundAccountId(String fundAccountId) {
        FundAccountId = fundAccountId;
    }
}

/*
 * Holds one recharge record for a user: amount, expiry value, RenevalOn value and a success flag.
 * All are kept as text that setters can edit after construction.
 */
package com.solbetor.orangewallet.model;

public class ViewRechargeResponseModel {
    private String UserId;
    private String RechargeAmount;
    private String RechargeExpireOn;
    private String RechargeRenevalOn;
    /**
     * The success flag is a string, so callers compare its text rather than testing a boolean, and
     * whatever form the source uses is kept unchanged.
     */
    private String IsRechargeSuccess;

    public ViewRechargeResponseModel(String sno, String userId, String rechargeAmount, String rechargeExpireOn, String rechargeRenevalOn, String isRechargeSuccess) {

        UserId = userId;
        RechargeAmount = rechargeAmount;
        RechargeExpireOn = rechargeExpireOn;
        RechargeRenevalOn = rechargeRenevalOn;
        IsRechargeSuccess = isRechargeSuccess;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * The setters replace fields without validation, so null or empty text is accepted.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRechargeAmount() {
        return RechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        RechargeAmount = rechargeAmount;
    }

    public String getRechargeExpireOn() {
        return RechargeExpireOn;
    }

    public void setRechargeExpireOn(String rechargeExpireOn) {
        RechargeExpireOn = rechargeExpireOn;
    }

    public String getRechargeRenevalOn() {
        return RechargeRenevalOn;
    }

    public void setRechargeRenevalOn(String rechargeRenevalOn) {
        RechargeRenevalOn = rechargeRenevalOn;
    }

    public String getIsRechargeSuccess() {
        return IsRechargeSuccess;
    }

    public void setIsRechargeSuccess(String isRechargeSuccess) {
        IsRechargeSuccess = isRechargeSuccess;
    }
}

/*
 * Stores one set of company bank and payment details as twelve strings: an id, account number,
 * holder name, bank name, IFSC code, branch, who and when it was recorded, and UPI, PayTM, GPay
 * and PhonePe entries. The constructor takes all of them in declaration order, and each has a
 * getter and setter with no validation, so any format or a null passes straight through.
 */
package com.solbetor.orangewallet.NetworkModel;

public class CompaynyBankDetailNetworkModel {

    private String id , AccountNo, AccountHolderName,
            BankName, IFSCCode, BranchName, MentionBy, MentionDate,UPI,PayTM,GPay,PhonePe;

    /**
     * Every parameter is a String, so swapping the account number and holder name, or two of the
     * four payment entries at the end, still compiles and is only noticed when the wrong value is
     * shown.
     */
    public CompaynyBankDetailNetworkModel(String id, String accountNo, String accountHolderName, String bankName, String IFSCCode, String branchName, String mentionBy, String mentionDate, String UPI, String payTM, String GPay, String phonePe) {
        this.id = id;
        AccountNo = accountNo;
        AccountHolderName = accountHolderName;
        BankName = bankName;
        this.IFSCCode = IFSCCode;
        BranchName = branchName;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
        this.UPI = UPI;
        PayTM = payTM;
        this.GPay = GPay;
        PhonePe = phonePe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    /**
     * Stores the code exactly as given; its case, length and format are not checked here.
     */
    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }

    public String getUPI() {
        return UPI;
    }

    public void setUPI(String UPI) {
        this.UPI = UPI;
    }

    public String getPayTM() {
        return PayTM;
    }

    public void setPayTM(String payTM) {
        PayTM = payTM;
    }

    public String getGPay() {
        return GPay;
    }

    public void setGPay(String GPay) {
        this.GPay = GPay;
    }

    public String getPhonePe() {
        return PhonePe;
    }

    public void setPhonePe(String phonePe) {
        PhonePe = phonePe;
    }
}

/*
 * Carries one deposit request as flat strings that the constructor sets once and the getters
 * return unchanged. Nothing is parsed or checked, so amount and balance keep whatever text the
 * caller gave, and null arguments stay null. Most fields are capitalised while the constructor
 * parameters are lower-camel-case, which is how the plain assignments reach the fields without
 * this.
 */
package com.solbetor.orangewallet.model;

/**
 * One row of the deposit request history: the request (user, amount, mode, transaction id,
 * narration, receipt image), the member's balance when it was made, and the company bank it was
 * paid into.
 */
public class DepositRequestDetailModel {

    /**
     * All thirteen values are strings, amount and balance included; getters hand them back
     * untouched.
     */
    private String sno, DepositAccountNo, DepositBank, IfscCode, AccountHolderName, BranchName, UserId,
            AccountBalance, Amount, DepositMode, TransactionId, Narration, img;

    public DepositRequestDetailModel(String sno, String depositAccountNo, String depositBank, String ifscCode, String accountHolderName, String branchName, String userId, String accountBalance, String amount, String depositMode, String transactionId, String narration, String img) {
        this.sno = sno;
        // This assignment reaches the field only because the parameter differs in case
        // (depositAccountNo against DepositAccountNo). If a parameter were renamed to match its
        // field exactly, the line would assign the parameter to itself and the field would stay
        // null.
        DepositAccountNo = depositAccountNo;
        DepositBank = depositBank;
        IfscCode = ifscCode;
        AccountHolderName = accountHolderName;
        BranchName = branchName;
        UserId = userId;
        AccountBalance = accountBalance;
        Amount = amount;
        DepositMode = depositMode;
        TransactionId = transactionId;
        Narration = narration;
        this.img = img;
    }

    public String getSno() {
        return sno;
    }

    public String getDepositAccountNo() {
        return DepositAccountNo;
    }

    public String getDepositBank() {
        return DepositBank;
    }

    public String getIfscCode() {
        return IfscCode;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getUserId() {
        return UserId;
    }

    public String getAccountBalance() {
        return AccountBalance;
    }

    public String getAmount() {
        return Amount;
    }

    public String getDepositMode() {
        return DepositMode;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getNarration() {
        return Narration;
    }

    public String getImg() {
        return img;
    }
}

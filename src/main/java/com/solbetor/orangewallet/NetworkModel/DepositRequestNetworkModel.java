/*
 * Describes one deposit request as thirteen strings: request id, user id, amount, status, approval
 * date, a transaction id, who and when it was recorded, payment mode, an online transaction id, an
 * image reference, a narration and a deposit bank id. The constructor sets them all in declaration
 * order and every field has a getter and setter, so a request can be updated in place, for example
 * by changing its status and approval date.
 */
package com.solbetor.orangewallet.NetworkModel;

public class DepositRequestNetworkModel {

    /**
     * TransactionId and OnlineTransactionId are distinct fields; neither is copied into the other,
     * so code reading one will not see a value that was set only on the other.
     */
    private String id,UserId,Amount,Status,ApproveDate,TransactionId,MentionBy, MentionDate,PaymentMode,
            OnlineTransactionId,img,Narration,DepositBankID;

    public DepositRequestNetworkModel(String id, String userId, String amount, String status, String approveDate, String transactionId, String mentionBy, String mentionDate, String paymentMode, String onlineTransactionId, String img, String narration, String depositBankID) {
        this.id = id;
        UserId = userId;
        Amount = amount;
        Status = status;
        ApproveDate = approveDate;
        TransactionId = transactionId;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
        PaymentMode = paymentMode;
        OnlineTransactionId = onlineTransactionId;
        this.img = img;
        Narration = narration;
        DepositBankID = depositBankID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        // Replaces the status without checking it against any set of allowed values; ApproveDate
        // is not touched, so the two must be updated separately.
        Status = status;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public void setApproveDate(String approveDate) {
        ApproveDate = approveDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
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

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getOnlineTransactionId() {
        return OnlineTransactionId;
    }

    public void setOnlineTransactionId(String onlineTransactionId) {
        OnlineTransactionId = onlineTransactionId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String narration) {
        Narration = narration;
    }

    public String getDepositBankID() {
        return DepositBankID;
    }

    public void setDepositBankID(String depositBankID) {
        DepositBankID = depositBankID;
    }
}

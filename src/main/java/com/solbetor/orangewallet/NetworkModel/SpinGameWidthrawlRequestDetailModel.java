/*
 * Holds one request record as thirteen String fields, filled by a positional constructor and
 * exposed through getter and setter pairs. Values are stored exactly as given. Amount and the
 * dates are not parsed, and nothing checks that Status, PaymentMode and the three payment numbers
 * agree with each other.
 */
package com.solbetor.orangewallet.NetworkModel;

public class SpinGameWidthrawlRequestDetailModel {
    private String   UserId;
    /**
     * Amount, ApproveDate and MentionDate are text; callers that compare or add them must parse
     * them first.
     */
    private String   Amount;
    private String  Status;
    private String  ApproveDate;
    /**
     * TransactionId and OnlineTransactionId are two distinct fields, set by separate constructor
     * arguments.
     */
    private String  TransactionId;
    private String  MentionBy;
    private String MentionDate;

    /**
     * PaymentMode, OnlineTransactionId and img are independent Strings; none is derived from or
     * required by another.
     */
    private String PaymentMode;
    private String OnlineTransactionId;
    private String img;

    /**
     * There is one number field per payment service; any of them may be null, and nothing makes
     * one match PaymentMode.
     */
    private String GPayNumber;
    private String PhonePeNumber;
    private String PayTmNumber;

    /**
     * Takes thirteen Strings in field-declaration order; img and GPayNumber need this. because
     * their parameters shadow the fields, while the rest differ in case.
     */
    public SpinGameWidthrawlRequestDetailModel(String userId, String amount, String status, String approveDate, String transactionId, String mentionBy, String mentionDate, String paymentMode, String onlineTransactionId, String img, String GPayNumber, String phonePeNumber, String payTmNumber) {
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
        this.GPayNumber = GPayNumber;
        PhonePeNumber = phonePeNumber;
        PayTmNumber = payTmNumber;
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

    /**
     * Each setter replaces one field only; changing Status here does not touch ApproveDate or any
     * other field.
     */
    public void setStatus(String status) {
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

    public String getGPayNumber() {
        return GPayNumber;
    }

    public void setGPayNumber(String GPayNumber) {
        this.GPayNumber = GPayNumber;
    }

    public String getPhonePeNumber() {
        return PhonePeNumber;
    }

    public void setPhonePeNumber(String phonePeNumber) {
        PhonePeNumber = phonePeNumber;
    }

    public String getPayTmNumber() {
        return PayTmNumber;
    }

    public void setPayTmNumber(String payTmNumber) {
        PayTmNumber = payTmNumber;
    }
}

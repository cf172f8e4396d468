/*
 * Captures one withdrawal request detail: mention and approve dates, total amount, TDS and admin
 * charges, net amount, status, payment mode and transaction id. All are strings set in the
 * constructor and read-only after that.
 */
package com.solbetor.orangewallet.model;

public class WidthrawlRequestDetailModel {

    private String sno;
    private String MentionDate;
    private String ApproveDate;
    private String TotalAmount;
    private String TDSCharge;
    private String AdminCharge;
    private String Amount;
    private String Status;
    private String PaymentMode;
    private String TransactionId;

    /**
     * Takes ten string parameters in the order the fields are declared. Amount is stored as passed
     * and is not derived from TotalAmount less the two charges.
     */
    public WidthrawlRequestDetailModel(String sno, String mentionDate, String approveDate, String totalAmount, String tdsCharge, String adminCharge, String amount, String status, String paymentMode, String transactionId) {
        // sno is the only field spelled exactly like its parameter, so only its assignment needs
        // this. The capitalised fields differ in case from their parameters.
        this.sno = sno;
        MentionDate = mentionDate;
        ApproveDate = approveDate;
        TotalAmount = totalAmount;
        TDSCharge = tdsCharge;
        AdminCharge = adminCharge;
        Amount = amount;
        Status = status;
        PaymentMode = paymentMode;
        TransactionId = transactionId;
    }

    public String getSno() {
        return sno;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getTDSCharge() {
        return TDSCharge;
    }

    public String getAdminCharge() {
        return AdminCharge;
    }

    public String getAmount() {
        return Amount;
    }

    public String getStatus() {
        return Status;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getTransactionId() {
        return TransactionId;
    }
}

/*
 * Represents one row of an EPin report as seven mutable strings. The constructor fills every field
 * and each field has a matching setter, so a caller can build a row and later overwrite a single
 * value, such as status, without rebuilding the object.
 */
package com.solbetor.orangewallet.model;

public class EPinReportModel {
    private String SNo;
    private String genratedUserId;
    private String usedId;
    private String amount;
    private String status;
    private String date;
    private String epinno;

    /**
     * The order is serial number, generating user id, used id, amount, status, date, then epinno.
     * The pin number comes last in the parameters even though its accessors come first in the
     * class.
     */
    public EPinReportModel(String sNo, String genratedUserId, String usedId, String amount, String status, String date, String epinno) {
        // The field SNo differs from the parameter sNo only in case, so plain assignment reaches
        // the field without this.
        SNo = sNo;
        this.genratedUserId = genratedUserId;
        this.usedId = usedId;
        this.amount = amount;
        this.status = status;
        this.date = date;
        this.epinno = epinno;
    }

    public String getEpinno() {
        return epinno;
    }

    public void setEpinno(String epinno) {
        this.epinno = epinno;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    public String getGenratedUserId() {
        return genratedUserId;
    }

    public void setGenratedUserId(String genratedUserId) {
        this.genratedUserId = genratedUserId;
    }

    public String getUsedId() {
        return usedId;
    }

    public void setUsedId(String usedId) {
        this.usedId = usedId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

/*
 * Holds one e-pin transfer row as four strings fixed at construction and exposed through getters,
 * with no parsing or checks.
 */
package com.solbetor.orangewallet.model;

/**
 * One row of the e-pin transfer report: serial, the member who received the pins, how many, and
 * when.
 */
public class EPinTransferReportModel {
    private String sno;
    private String userId;
    /**
     * Kept as text rather than a number, so callers parse it themselves before any arithmetic.
     */
    private String numberOfPin;
    private String date;

    public EPinTransferReportModel(String sno, String userId, String numberOfPin, String date) {
        this.sno = sno;
        this.userId = userId;
        this.numberOfPin = numberOfPin;
        this.date = date;
    }

    public String getSno() {
        return sno;
    }

    public String getUserId() {
        return userId;
    }

    public String getNumberOfPin() {
        return numberOfPin;
    }

    public String getDate() {
        return date;
    }
}

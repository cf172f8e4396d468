/*
 * Holds one purchase report row as seven strings set once in the constructor and read back through
 * getters. The tax figures are not tied together by any check: netamount is stored as given and is
 * not computed from the taxable amount and the two tax amounts.
 */
package com.solbetor.orangewallet.model;

/**
 * One row of the purchase report: serial number, bill number, taxable amount, CGST, SGST, net
 * amount and the purchase it belongs to.
 */
public class PurchaseReportModel {
    private String sno;
    private String billno;
    private String taxableamount;
    private String cgstamount;
    private String sgstamount;
    private String netamount;
    /**
     * Links the row to its purchase. Like the serial and the bill number, it is kept as text.
     */
    private String purchaseid;

    public PurchaseReportModel(String sno, String billno, String taxableamount, String cgstamount, String sgstamount, String netamount, String purchaseid) {
        this.sno = sno;
        this.billno = billno;
        this.taxableamount = taxableamount;
        this.cgstamount = cgstamount;
        this.sgstamount = sgstamount;
        this.netamount = netamount;
        this.purchaseid = purchaseid;
    }

    public String getSno() {
        return sno;
    }

    public String getBillno() {
        return billno;
    }

    public String getTaxableamount() {
        return taxableamount;
    }

    public String getCgstamount() {
        return cgstamount;
    }

    public String getSgstamount() {
        return sgstamount;
    }

    public String getNetamount() {
        return netamount;
    }

    public String getPurchaseid() {
        return purchaseid;
    }
}

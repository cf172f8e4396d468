/*
 * Pairs two double totals, sumCr and sumdr, fixed at construction and read through getters. Unlike
 * the string-based models, these values are numbers, so callers can compare or subtract them
 * without parsing.
 */
package com.solbetor.orangewallet.model;

public class RePurchaseDataModel {
    private double sumCr;
    private double sumdr;

    public RePurchaseDataModel(double sumCr, double sumdr) {
        this.sumCr = sumCr;
        this.sumdr = sumdr;
    }

    public double getSumCr() {
        return sumCr;
    }

    public double getSumdr() {
        return sumdr;
    }
}

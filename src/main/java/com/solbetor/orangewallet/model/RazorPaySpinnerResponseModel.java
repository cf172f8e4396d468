/*
 * Gives a deserialiser a public items list to fill. The list is null until it is set, because
 * nothing here creates it.
 */
package com.solbetor.orangewallet.model;

import com.solbetor.orangewallet.NetworkModel.RazorpayResponseModelItemModel;

import java.util.List;

/**
 * List response of payout contacts, shaped like PayoutResponse: the contacts are its items.
 */
public class RazorPaySpinnerResponseModel {
    public List<RazorpayResponseModelItemModel> items;
}

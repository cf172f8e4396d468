package com.solbetor.orangewallet.model;

/**
 * One fund account item of FoundAccountSpinnerResponseModel's list; nothing reads its fields.
 */
public class FoundAccoundResponseItemModel {
}

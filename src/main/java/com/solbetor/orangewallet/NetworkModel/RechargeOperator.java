/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.solbetor.orangewallet.NetworkModel;

public class RechargeOperator {

}

/*
 * Keeps the service root address in one constant; MyWebServices declares its own separate copy.
 */
package com.solbetor.orangewallet.Utils;

public class BASE_URL {

 public final static String BASE_URL = "https://api.shop.example";
}

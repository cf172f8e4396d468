/*
 * Carries two String values under the fields random_key_1 and random_key_2, set through the
 * constructor or the setters. Nothing is validated, so either may be null.
 */
package com.solbetor.orangewallet.NetworkModel;

public class RazorpayResponseNotesModel {

    private String random_key_1;
    private String random_key_2;

    public RazorpayResponseNotesModel(String random_key_1, String random_key_2) {
        this.random_key_1 = random_key_1;
        this.random_key_2 = random_key_2;
    }


    public String getRandom_key_1() {
        return random_key_1;
    }

    public void setRandom_key_1(String random_key_1) {
        this.random_key_1 = random_key_1;
    }

    public String getRandom_key_2() {
        return random_key_2;
    }

    public void setRandom_key_2(String random_key_2) {
        this.random_key_2 = random_key_2;
    }
}

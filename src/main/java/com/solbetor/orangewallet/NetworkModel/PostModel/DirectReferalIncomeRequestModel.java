/*
 * Holds a from/to pair, a user id and a round as strings for a request body; the constructor sets
 * all four and, with no setters, they never change afterwards.
 */
package com.solbetor.orangewallet.NetworkModel.PostModel;

public class DirectReferalIncomeRequestModel {

    private String from,to,userid,round;

    public DirectReferalIncomeRequestModel(String from, String to, String userid, String round) {
        this.from = from;
        this.to = to;
        this.userid = userid;
        this.round = round;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getUserid() {
        return userid;
    }

    public String getRound() {
        return round;
    }
}

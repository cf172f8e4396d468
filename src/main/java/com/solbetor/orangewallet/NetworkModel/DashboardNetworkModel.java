/*
 * Holds a set of summary figures as twenty-five strings: credit, debit and balance; left and right
 * BV, direct and team values; binary and direct income; a current-month sponsor value; rank values
 * from silver to crown plus upgrade; silver and gold level and ROI incomes; and a current status.
 * Unlike the other models it has getters only, so once the constructor fills the fields no outside
 * code can change them. Values are kept as received, with no parsing or arithmetic.
 */
package com.solbetor.orangewallet.NetworkModel;

public class DashboardNetworkModel {
    /**
     * credit, debit and balance are separate inputs, and balance is not computed as credit minus
     * debit here; with credit "500" and debit "200" it holds whatever string was passed, not
     * necessarily "300".
     */
    private String  credit,debit,balance;
    private String leftbv,rightbv,binaryincome,directincome,leftdirect,righdirect,leftteam,righteam,
            currentmonthsponsor,silver,gold,platinum,diamond,bluediamond,saphhire,crown,upgrade;
    private String SilverLevelIncome,GoldLevelIncome,SilverRoiIncome,GoldRoiIncome,CurrentStatus;

    /**
     * The twenty-five parameters follow the field order, and because all are String a misplaced
     * argument still compiles; with no setters, the only way to correct such a value is to build a
     * new instance.
     */
    public DashboardNetworkModel(String credit, String debit, String balance, String leftbv, String rightbv, String binaryincome, String directincome, String leftdirect, String righdirect, String leftteam, String righteam, String currentmonthsponsor, String silver, String gold, String platinum, String diamond, String bluediamond, String saphhire, String crown, String upgrade, String silverLevelIncome, String goldLevelIncome, String silverRoiIncome, String goldRoiIncome, String currentStatus) {
        this.credit = credit;
        this.debit = debit;
        this.balance = balance;
        this.leftbv = leftbv;
        this.rightbv = rightbv;
        this.binaryincome = binaryincome;
        this.directincome = directincome;
        this.leftdirect = leftdirect;
        this.righdirect = righdirect;
        this.leftteam = leftteam;
        this.righteam = righteam;
        this.currentmonthsponsor = currentmonthsponsor;
        this.silver = silver;
        this.gold = gold;
        this.platinum = platinum;
        this.diamond = diamond;
        this.bluediamond = bluediamond;
        this.saphhire = saphhire;
        this.crown = crown;
        this.upgrade = upgrade;
        SilverLevelIncome = silverLevelIncome;
        GoldLevelIncome = goldLevelIncome;
        SilverRoiIncome = silverRoiIncome;
        GoldRoiIncome = goldRoiIncome;
        CurrentStatus = currentStatus;
    }

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getBalance() {
        return balance;
    }

    public String getLeftbv() {
        return leftbv;
    }

    public String getRightbv() {
        return rightbv;
    }

    public String getBinaryincome() {
        return binaryincome;
    }

    public String getDirectincome() {
        return directincome;
    }

    public String getLeftdirect() {
        return leftdirect;
    }

    public String getRighdirect() {
        return righdirect;
    }

    public String getLeftteam() {
        return leftteam;
    }

    public String getRighteam() {
        return righteam;
    }

    public String getCurrentmonthsponsor() {
        return currentmonthsponsor;
    }

    public String getSilver() {
        return silver;
    }

    public String getGold() {
        return gold;
    }

    public String getPlatinum() {
        return platinum;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getBluediamond() {
        return bluediamond;
    }

    public String getSaphhire() {
        return saphhire;
    }

    public String getCrown() {
        return crown;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getSilverLevelIncome() {
        return SilverLevelIncome;
    }

    public String getGoldLevelIncome() {
        return GoldLevelIncome;
    }

    public String getSilverRoiIncome() {
        return SilverRoiIncome;
    }

    public String getGoldRoiIncome() {
        return GoldRoiIncome;
    }

    public String getCurrentStatus() {
        // Returns the stored text directly, so a null passed to the constructor comes back as
        // null.
        return CurrentStatus;
    }
}

/*
 * Holds one record of ten String fields with a getter and setter for each, and no field is checked
 * against or derived from another. No constructor is declared, so Java supplies a public
 * no-argument one. A new instance therefore starts with every field null, and callers fill it
 * through the setters.
 */
package com.solbetor.orangewallet.NetworkModel;

public class EPinReportNetworkModel {
    /**
     * Amount and the id-like fields stay as text, so arithmetic or comparison needs parsing in the
     * caller, and an empty or non-numeric value reaches that parse unchanged.
     */
    private String Id,EPinNo,GenerateUserId,UsedUserId,Amount,EPinStatus
            ,MentionBy,MentionDate,planname,planid;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        // This assignment works without this. only because the field Id and the parameter id
        // differ in case; renaming the parameter to Id would make the line assign the parameter to
        // itself.
        Id = id;
    }

    public String getEPinNo() {
        return EPinNo;
    }

    public void setEPinNo(String ePinNo) {
        EPinNo = ePinNo;
    }

    public String getGenerateUserId() {
        return GenerateUserId;
    }

    public void setGenerateUserId(String generateUserId) {
        GenerateUserId = generateUserId;
    }

    public String getUsedUserId() {
        return UsedUserId;
    }

    public void setUsedUserId(String usedUserId) {
        UsedUserId = usedUserId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getEPinStatus() {
        return EPinStatus;
    }

    public void setEPinStatus(String ePinStatus) {
        EPinStatus = ePinStatus;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }



    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }
}

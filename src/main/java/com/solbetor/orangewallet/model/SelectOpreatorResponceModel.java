/*
 * Describes one selectable operator by PK_OperatorId, SPKey, Operator and type. All four are
 * strings set in the constructor and changeable through setters.
 */
package com.solbetor.orangewallet.model;

public class SelectOpreatorResponceModel {

    private String PK_OperatorId;
    private String SPKey;
    private String Operator;
    private String type;

    /**
     * Each parameter other than the first shares its field's exact name, so every assignment below
     * needs this to reach the field rather than the parameter.
     */
    public SelectOpreatorResponceModel(String sno, String PK_OperatorId, String SPKey, String Operator, String type) {

        this.PK_OperatorId = PK_OperatorId;
        this.SPKey = SPKey;
        this.Operator = Operator;
        this.type = type;
    }

    public String getPK_OperatorId() {
        return PK_OperatorId;
    }

    public void setPK_OperatorId(String PK_OperatorId) {
        this.PK_OperatorId = PK_OperatorId;
    }

    public String getSPKey() {
        return SPKey;
    }

    public void setSPKey(String SPKey) {
        this.SPKey = SPKey;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        this.Operator = operator;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

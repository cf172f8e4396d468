/*
 * Holds a plan's id, name and amount as read-only strings. It mirrors GetPlan field for field, but
 * the two types are unrelated, so turning one into the other needs a manual copy.
 */
package com.solbetor.orangewallet.model;

public class GetPlanModel {
    private String Id;
    private String PlanName;
    private String PlanAmount;

    public GetPlanModel(String id, String planName, String planAmount) {
        this.Id = id;
        this.PlanName = planName;
        this.PlanAmount = planAmount;
    }

    public String getId() {
        return Id;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getPlanAmount() {
        return PlanAmount;
    }
}

/*
 * Describes a plan by id, name and amount, all strings that are read-only after construction.
 * GetPlanModel in the same package has the same fields and accessors.
 */
package com.solbetor.orangewallet.model;

public class GetPlan {
    private String Id;
    private String PlanName;
    private String PlanAmount;

    public GetPlan(String id, String planName, String planAmount) {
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

/*
 * Pairs a state Id with its Name, both strings set once by the constructor and read through
 * getters.
 */
package com.solbetor.orangewallet.model;

public class StateModelResponse {
    private String Id;
    private String Name;

    public StateModelResponse(String id, String name) {
        this.Id = id;
        this.Name = name;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}

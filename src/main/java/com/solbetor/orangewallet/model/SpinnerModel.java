/*
 * Adds no state of its own: the constructor passes the id and name straight to StateModelResponse,
 * so it can be used wherever that type is expected.
 */
package com.solbetor.orangewallet.model;

/**
 * An id and a name shown in a spinner: the same pair as a state entry.
 */
public class SpinnerModel extends StateModelResponse {

    public SpinnerModel(String id, String name) {
        super(id, name);
    }
}

/*
 * Holds five String values for one state entry and implements Parcelable, so instances can be
 * passed through an Android Parcel, for example inside an Intent or Bundle. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, because a Parcel stores values
 * in sequence without names.
 */
package com.solbetor.orangewallet.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class StateModel implements Parcelable {
    private String StateId;
    private String CountryId;
    private String StateName;
    private String MentionBy;
    private String MentionDate;


    public StateModel(String stateId, String countryId, String stateName, String mentionBy, String mentionDate) {
        StateId = stateId;
        CountryId = countryId;
        StateName = stateName;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String stateId) {
        StateId = stateId;
    }

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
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

    /**
     * Writes the fields in declaration order; adding a field means appending a writeString here
     * and a matching readString below, at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(StateId);
        parcel.writeString(CountryId);
        parcel.writeString(StateName);
        parcel.writeString(MentionBy);
        parcel.writeString(MentionDate);
    }

    protected StateModel(Parcel in) {
        this.StateId = in.readString();
        this.CountryId = in.readString();
        this.StateName = in.readString();
        this.MentionBy = in.readString();
        this.MentionDate = in.readString();
    }

    /**
     * Returns 0 because the object holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, so renaming it
     * breaks unparceling.
     */
    public static final Creator<StateModel> CREATOR = new Creator<StateModel>() {
        @Override
        public StateModel createFromParcel(Parcel in) {
            return new StateModel(in);
        }

        @Override
        public StateModel[] newArray(int size) {
            return new StateModel[size];
        }


    };
}

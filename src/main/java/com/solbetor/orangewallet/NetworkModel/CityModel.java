/*
 * Holds one city record as five strings and makes it Parcelable so Android can write it into a
 * Parcel and rebuild it later. writeToParcel writes the fields in a fixed order, the protected
 * Parcel constructor reads them back in that same order, and CREATOR calls that constructor when
 * the platform restores the object.
 */
package com.solbetor.orangewallet.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CityModel implements Parcelable {
    private String CityId;
    private String StateId;
    private String CityName;
    private String MentionBy;
    private String MentionDate;

    public CityModel(String cityId, String stateId, String cityName, String mentionBy, String mentionDate) {
        CityId = cityId;
        StateId = stateId;
        CityName = cityName;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String stateId) {
        StateId = stateId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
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

    @Override
    public int describeContents() {
        // Returns 0 because the object carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order CityId, StateId, CityName, MentionBy, MentionDate must match the read
        // order in the Parcel constructor; adding a field or swapping two lines on only one side
        // would shift every later value into the wrong field.
        dest.writeString(this.CityId);
        dest.writeString(this.StateId);
        dest.writeString(this.CityName);
        dest.writeString(this.MentionBy);
        dest.writeString(this.MentionDate);
    }

    protected CityModel(Parcel in) {
        this.CityId = in.readString();
        this.StateId = in.readString();
        this.CityName = in.readString();
        this.MentionBy = in.readString();
        this.MentionDate = in.readString();
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel source) {
            return new CityModel(source);
        }

        @Override
        public CityModel[] newArray(int size) {
            // Used when a typed array of cities is read back from a parcel; its slots start as
            // null.
            return new CityModel[size];
        }
    };
}

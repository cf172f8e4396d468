/*
 * Carries six strings (a user id, a sponsor id and name, a user name and two password values) and
 * makes them Parcelable so the object can be written to and rebuilt from an Android Parcel. Each
 * field has a getter and setter. writeToParcel and the Parcel constructor handle the six values in
 * the same fixed order, and CREATOR rebuilds an instance through that constructor.
 */
package com.solbetor.orangewallet.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CongratulationModel implements Parcelable {
    private String USerId;
    private String SponserId;
    private String SponsorName;
    private String  UserName;
    private String Password;
    private String TransPassword;

    public CongratulationModel(String USerId, String sponserId, String sponsorName, String userName, String password, String transPassword) {
        this.USerId = USerId;
        SponserId = sponserId;
        SponsorName = sponsorName;
        UserName = userName;
        Password = password;
        TransPassword = transPassword;
    }

    public String getUSerId() {
        return USerId;
    }

    public void setUSerId(String USerId) {
        this.USerId = USerId;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getSponsorName() {
        return SponsorName;
    }

    public void setSponsorName(String sponsorName) {
        SponsorName = sponsorName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTransPassword() {
        return TransPassword;
    }

    public void setTransPassword(String transPassword) {
        TransPassword = transPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as USerId, SponserId, SponsorName, UserName, Password, TransPassword;
        // the constructor below reads them in exactly that order, so changing one list without the
        // other misassigns every value after the change.
        dest.writeString(this.USerId);
        dest.writeString(this.SponserId);
        dest.writeString(this.SponsorName);
        dest.writeString(this.UserName);
        dest.writeString(this.Password);
        dest.writeString(this.TransPassword);
    }

    protected CongratulationModel(Parcel in) {
        this.USerId = in.readString();
        this.SponserId = in.readString();
        this.SponsorName = in.readString();
        this.UserName = in.readString();
        this.Password = in.readString();
        this.TransPassword = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate a null-filled
     * array when several of these are read back.
     */
    public static final Creator<CongratulationModel> CREATOR = new Creator<CongratulationModel>() {
        @Override
        public CongratulationModel createFromParcel(Parcel source) {
            return new CongratulationModel(source);
        }

        @Override
        public CongratulationModel[] newArray(int size) {
            return new CongratulationModel[size];
        }
    };
}

/*
 * Holds a user name and a mobile value as Strings and implements Parcelable. It writes and reads
 * them in the same two-step order, so both survive a Parcel round trip.
 */
package com.solbetor.orangewallet.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class UserNameModel implements Parcelable {
    private String UserName;
    private String mobile;

    /**
     * UserName is assigned directly because the parameter differs in case, while mobile needs
     * this. because the parameter shadows the field.
     */
    public UserNameModel(String userName,String mobile) {

        UserName = userName;
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes UserName, then mobile; reversing the order on one side only would swap the two values
     * when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UserName);
        dest.writeString(this.mobile);
    }

    protected UserNameModel(Parcel in) {
        this.UserName = in.readString();
        this.mobile = in.readString();
    }

    public static final Parcelable.Creator<UserNameModel> CREATOR = new Parcelable.Creator<UserNameModel>() {
        @Override
        public UserNameModel createFromParcel(Parcel source) {
            return new UserNameModel(source);
        }

        @Override
        public UserNameModel[] newArray(int size) {
            return new UserNameModel[size];
        }
    };
}

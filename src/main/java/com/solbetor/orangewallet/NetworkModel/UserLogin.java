/*
 * Holds ten String values for one user record and implements Parcelable so it can travel inside an
 * Android Parcel. The constructor, writeToParcel and the Parcel constructor each handle all ten
 * fields. The two Parcel methods must use the same order, since values are read back by position.
 * Apart from that order, the fields are independent and each setter changes one value only.
 */
package com.solbetor.orangewallet.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLogin implements Parcelable {
    private String Username;
    private String Password;
    private String Role;
    private String Status;
    private String MentionBy;
    private String MentionDate;
    /**
     * username2 and status1 are separate fields from Username and Status; nothing here copies or
     * compares them.
     */
    private String username2;
    private String UserImage;
    private String status1;

    /**
     * SponserId's accessors appear above its declaration, which Java allows; the field is still
     * set by the last constructor argument and written last to the Parcel.
     */
    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    private String SponserId;

    /**
     * Takes ten Strings in the order Username through SponserId; only username2, status1 and
     * SponserId need this. because their parameters share the field names.
     */
    public UserLogin(String username, String password, String role, String status, String mentionBy, String mentionDate, String username2, String userImage, String status1, String SponserId) {
        Username = username;
        Password = password;
        Role = role;
        Status = status;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
        this.username2 = username2;
        UserImage = userImage;
        this.status1 = status1;
        this.SponserId = SponserId;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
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


    public String getUsername2() {
        return username2;
    }

    public void setUsername2(String username2) {
        this.username2 = username2;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    /**
     * Returns 0 because only Strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order Username, Password, Role, Status, MentionBy, MentionDate, username2,
     * UserImage, status1, SponserId; the Parcel constructor reads in exactly this order, so any
     * change must be made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Username);
        dest.writeString(this.Password);
        dest.writeString(this.Role);
        dest.writeString(this.Status);
        dest.writeString(this.MentionBy);
        dest.writeString(this.MentionDate);
        dest.writeString(this.username2);
        dest.writeString(this.UserImage);
        dest.writeString(this.status1);
        dest.writeString(this.SponserId);
    }

    protected UserLogin(Parcel in) {
        this.Username = in.readString();
        this.Password = in.readString();
        this.Role = in.readString();
        this.Status = in.readString();
        this.MentionBy = in.readString();
        this.MentionDate = in.readString();
        this.username2 = in.readString();
        this.UserImage = in.readString();
        this.status1 = in.readString();
        this.SponserId = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding a UserLogin from a
     * Parcel.
     */
    public static final Parcelable.Creator<UserLogin> CREATOR = new Parcelable.Creator<UserLogin>() {
        @Override
        public UserLogin createFromParcel(Parcel source) {
            return new UserLogin(source);
        }

        @Override
        public UserLogin[] newArray(int size) {
            return new UserLogin[size];
        }
    };
}

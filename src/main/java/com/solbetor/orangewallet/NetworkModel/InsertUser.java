/*
 * Carries a single String value that can be passed between Android components as a Parcelable.
 * writeToParcel writes that one string, and the Parcel constructor, reached through CREATOR, reads
 * it back.
 */
package com.solbetor.orangewallet.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class InsertUser  implements Parcelable  {
    private String Column1;
    public InsertUser(String column1) {
        Column1 = column1;
    }

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String column1) {
        Column1 = column1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Column1);
    }
    protected InsertUser(Parcel in) {
        this.Column1 = in.readString();
    }
    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray returns an
     * array whose slots all start null.
     */
    public static final Parcelable.Creator<InsertUser> CREATOR = new Parcelable.Creator<InsertUser>() {
        @Override
        public InsertUser createFromParcel(Parcel source) {
            return new InsertUser(source);
        }

        @Override
        public InsertUser[] newArray(int size) {
            return new InsertUser[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}

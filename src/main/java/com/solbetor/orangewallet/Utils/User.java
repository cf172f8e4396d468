/*
 * Keeps user profile values in the private "userinfo" SharedPreferences, so they last across app
 * runs. Each getter reloads its value from preferences into the matching field before returning
 * it, and returns "" when the key is absent. Each setter updates the field and commits at once, so
 * a later getter or a new User sees the value. remove() clears the whole preferences file.
 */
package com.solbetor.orangewallet.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class User {

    private SharedPreferences sharedPreferences;
    private Context context;


    public void remove(){
        // This clears every entry in "userinfo", including any written outside this class.
        // commit() blocks until the data is written. The fields keep their old values, but the
        // getters reload them, so they return "" afterwards.
        sharedPreferences.edit().clear().commit();
    }

    private String SponserId;
    private String username;
    private String name;
    private String profileImage;
    private String key;


    public String getSponserId() {
        SponserId = sharedPreferences.getString("SponserId","");
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        this.SponserId = sponserId;
        sharedPreferences.edit().putString("SponserId",sponserId).commit();
    }

    public String getName() {
        // The name is stored under the key "userdata", so any other code that reads it must use
        // that same key.
        name = sharedPreferences.getString("userdata","");
        return name;
    }

    public void setName(String name) {
        this.name = name;
        sharedPreferences.edit().putString("userdata",name).commit();
    }

    public String getProfileImage() {
        profileImage = sharedPreferences.getString("profileimage","");
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
        sharedPreferences.edit().putString("profileimage",profileImage).commit();
    }

    public String getUsername() {
        username = sharedPreferences.getString("username","");
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        sharedPreferences.edit().putString("username",username).commit();
    }

    public User(Context context) {
        this.context=context;
        // Every User built with any Context reads and writes the same app-private "userinfo" file.
        sharedPreferences = context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
    }
}

/*
 * Bundles the user id, mobile, password, email and user name passed to the constructor into a
 * read-only holder with five getters. Nothing is validated or transformed.
 */
package com.solbetor.orangewallet.model;

public class ForgattePasswordModel {
    private String userid;
    private String mobile;
    private String Password;
    private String email;
    private String UserName;

    public ForgattePasswordModel(String userid, String mobile, String password, String email, String userName) {
        this.userid = userid;
        this.mobile = mobile;
        // Password and UserName are capitalised fields, so plain assignment reaches them without
        // this.
        Password = password;
        this.email = email;
        UserName = userName;
    }

    public String getUserid() {
        return userid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return Password;
    }

    public String getEmail() {
        return email;
    }

    public String getUserName() {
        return UserName;
    }
}

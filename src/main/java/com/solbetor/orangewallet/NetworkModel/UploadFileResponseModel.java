/*
 * Gson fills both fields from each reply element; callers read only photoname of element 0.
 */
package com.solbetor.orangewallet.NetworkModel;

/**
 * Reply to an UploadPhoto call: whose file it is and the name it is stored under.
 */
public class UploadFileResponseModel {
    private String userid, photoname;

    public String getUserid() {
        return userid;
    }

    public String getPhotoname() {
        return photoname;
    }
}

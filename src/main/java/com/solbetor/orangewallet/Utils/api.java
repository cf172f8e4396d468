/*
 * Starts network requests against one fixed base address and returns a loading dialog to the
 * caller. Each helper fills a URL request object with the caller's key, the endpoint appended to
 * the base, and an HTTP method, then shows the dialog and starts an AsyncTask. That task later
 * reports to the given BackgroundResult. fetchData and postData run MyAsyncTask, postFile runs
 * UploadFileAsyncTask, and downloadFile runs FileDownloaderTask. Nothing here dismisses the
 * dialog; the returned reference is the caller's way to reach it.
 */
package com.solbetor.orangewallet.Utils;

import android.app.Dialog;
import android.content.Context;

import java.io.File;

import org.json.JSONObject;

public class api {

    public static Dialog fetchData(Context context, String key, String endpoint, BackgroundResult br) {
        URL url = new URL();
        url.setKey(key);
        // The base ends in a slash and the endpoint is appended unchanged. An endpoint such as
        // "profile" becomes the last path segment, and an endpoint that starts with "/" would give
        // a double slash.
        url.setUrl("https://application.service.example/" + endpoint);
        url.setMethod("GET");
        Dialog loadingDialog = LoadingDialog.ShowDialog(context, false, null);
        MyAsyncTask myAsyncTask = new MyAsyncTask(br);
        // As an AsyncTask, this must be started from the main thread, and each task instance can
        // be executed only once. That is why a new task is built on every call.
        myAsyncTask.execute(url);
        return loadingDialog;
    }

    public static Dialog postData(Context context, String key, String endpoint, JSONObject jsonObject, BackgroundResult br) {
        URL url = new URL();
        url.setKey(key);
        url.setUrl("https://application.service.example/" + endpoint);
        url.setMethod("POST");
        // The JSON object is carried on the request object for MyAsyncTask to send with the POST.
        url.setJsonObject(jsonObject);
        Dialog loadingDialog = LoadingDialog.ShowDialog(context, false, null);
        MyAsyncTask myAsyncTask = new MyAsyncTask(br);
        myAsyncTask.execute(url);
        return loadingDialog;
    }

    public static Dialog postFile(Context context, String key, String endpoint, File file, BackgroundResult br) {
        URL url = new URL();
        url.setKey(key);
        url.setUrl("https://application.service.example/" + endpoint);
        // UploadFileAsyncTask always builds a POST itself and does not read this method value.
        url.setMethod("POST");
        url.setFile(file);
        Dialog loadingDialog = LoadingDialog.ShowDialog(context, false, null);
        UploadFileAsyncTask uploadFileAsyncTask = new UploadFileAsyncTask(br);
        uploadFileAsyncTask.execute(url);
        return loadingDialog;
    }

    public static Dialog downloadFile(Context context, String key, String endpoint,String link, BackgroundResult br) {
        URL url = new URL();
        url.setKey(key);
        url.setUrl("https://application.service.example/" + endpoint);
        url.setMethod("POST");
        // The link is carried in the spare string slot of the request for FileDownloaderTask to
        // use.
        url.setAnyString(link);
        Dialog loadingDialog = LoadingDialog.ShowDialog(context, false, null);
        FileDownloaderTask fileDownloaderTask = new FileDownloaderTask(br);
        fileDownloaderTask.execute(url);
        return loadingDialog;
    }



}

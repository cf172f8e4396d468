/*
 * Runs one JSON request through HttpHelper on a background thread and passes a resultData to a
 * BackgroundResult on the main thread. Only the first URL argument is read: any method other than
 * POST is sent without a body, while POST first copies that argument's JSON into HttpHelper's
 * static jsonObject, which must still hold it when downloadUrl reads it.
 */
package com.solbetor.orangewallet.Utils;

import android.os.AsyncTask;

import org.json.JSONObject;

public class MyAsyncTask extends AsyncTask<URL, String, resultData> {

    BackgroundResult br;


    public MyAsyncTask(BackgroundResult br)
    {
        this.br = br;
    }

    @Override
    protected resultData doInBackground(URL... url) {


        resultData rd = new resultData();

        //do your request in here so that you don't interrupt the UI thread

        try{

            // The key is set before the request so the callback can match the result to its job
            // even if the request fails.
            rd.setKey(url[0].getKey());

            if(!url[0].getMethod().equals("POST"))
            {
                RequestPackage requestPackage = new RequestPackage();
                requestPackage.setRequestMethod(url[0].getMethod());
                requestPackage.setEndPoint(url[0].getUrl());
                rd.setData(HttpHelper.downloadUrl(requestPackage));
            }
            else {
                RequestPackage requestPackage = new RequestPackage();
                requestPackage.setRequestMethod(url[0].getMethod());
                requestPackage.setEndPoint(url[0].getUrl());
                JSONObject jsonObject = url[0].getJsonObject();
                HttpHelper.jsonObject = jsonObject;
                rd.setData(HttpHelper.downloadUrl(requestPackage));
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return rd;
    }

    @Override
    protected void onPostExecute(resultData result) {
        super.onPostExecute(result);
        br.result(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}

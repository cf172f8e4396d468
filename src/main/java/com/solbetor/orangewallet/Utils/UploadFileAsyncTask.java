/*
 * Uploads one file as a multipart form POST on a background thread and hands the server's reply to
 * a callback on the main thread. doInBackground uses only the first URL argument. It copies that
 * argument's key into the result, sends its file, and stores the response body text as the result
 * data. onPostExecute then passes that result to the BackgroundResult given to the constructor.
 */
package com.solbetor.orangewallet.Utils;

import android.os.AsyncTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UploadFileAsyncTask extends AsyncTask<URL, String, resultData> {



    /**
     * Callback that receives the result on the main thread, once for each run of the task.
     */
    BackgroundResult br;

    public UploadFileAsyncTask(BackgroundResult br) {
        this.br = br;
    }

    @Override
    protected resultData doInBackground(URL... urls) {

        resultData res = new resultData();

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        try {


            // The key is set before the request is sent, so it stays on the result even if the
            // request throws.
            res.setKey(urls[0].getKey());

            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", urls[0].getFile().getName(),
                            RequestBody.create(urls[0].getFile(), MediaType.parse("image/*")))
                    .build();

            Request request = new Request.Builder()
                    .url(urls[0].getUrl())
                    .post(requestBody)
                    .build();


            // If anything here throws, the exception is dropped and the result is returned without
            // data, and the callback still receives it.
            res.setData(client.newCall(request).execute().body().string());

        } catch (Exception e) {
        }
        return res;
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

/*
 * Downloads a file on a background thread and hands the outcome to a BackgroundResult on the main
 * thread. Only the first URL argument is used: its getUrl is the source, getAnyString the file
 * name inside an appfiles folder on external storage, and getKey is copied to the result so the
 * callback can tell jobs apart.
 */
package com.solbetor.orangewallet.Utils;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileDownloaderTask extends AsyncTask<URL, String, resultData> {

    BackgroundResult br;


    public FileDownloaderTask(BackgroundResult br)
    {
        this.br = br;
    }

    @Override
    protected resultData doInBackground(URL... url) {


        resultData rd = new resultData();

        //do your request in here so that you don't interrupt the UI thread

        String fileUrl = url[0].getUrl();
        String fileName = url[0].getAnyString();
        File downloadedFile = null;

        try{

            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "appfiles");
            folder.mkdir();
            File file = new File(folder, fileName);

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // When downloadFile returns null the result still gets the key but a null file; an
            // exception thrown before this point instead stores its message via setData.
            downloadedFile = FileDownloader.downloadFile(fileUrl,file);


            rd.setKey(url[0].getKey());
            rd.setFile(downloadedFile);

        }catch (Exception e)
        {
            e.printStackTrace();
            rd.setData(e.getMessage());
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

/*
 * Copies an HTTP response body into a caller-supplied file with a blocking read loop, so it has to
 * run off the main thread, as FileDownloaderTask does.
 */
package com.solbetor.orangewallet.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

public class FileDownloader {

    /**
     * Read buffer size: 1024 * 1024 = 1,048,576 bytes per read call.
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Streams the response body into the given file and returns it. It returns null when the
     * download fails, so the caller gets no partial or empty file.
     */
    public static File downloadFile(String fileUrl, File file)
    {

        HttpURLConnection urlConnection = null;
        try {
            java.net.URL url = new java.net.URL(fileUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            // Try-with-resources closes both streams before the method goes on to return the file.
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                int totalSize = urlConnection.getContentLength();

                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;
                // read returns -1 at end of stream, ending the loop; each pass writes only
                // bufferLength bytes, so a short final chunk adds no stale bytes from the previous
                // read.
                while((bufferLength = inputStream.read(buffer))>0 ){
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            }
            return file;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

}

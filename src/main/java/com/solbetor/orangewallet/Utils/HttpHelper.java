/*
 * Performs one blocking HTTP request described by a RequestPackage and returns the body as a
 * string, or null on any failure. For POST the body comes from the static jsonObject field rather
 * than the package, so a caller must assign it right before calling downloadUrl, as MyAsyncTask
 * does; that field is shared by every caller.
 */
package com.solbetor.orangewallet.Utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public class HttpHelper {

    public static JSONObject jsonObject;

    public static String downloadUrl(RequestPackage requestPackage) throws Exception
    {
        InputStream inputStream = null;
        String urlString = requestPackage.getEndPoint();
        String params = requestPackage.getEncodedParams();

        // For GET the encoded parameters go into the query string, e.g. endpoint "x/GetState" with
        // params "a=1" gives "x/GetState?a=1"; an empty params string adds nothing.
        if (requestPackage.getRequestMethod().equals("GET") && params.length() > 0)
        {
            urlString = String.format("%s?%s", urlString, params);
        }

        try {
            java.net.URL url = new java.net.URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(15000);
            connection.setDoInput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestMethod(requestPackage.getRequestMethod());
            // The body is written before connect(); getOutputStream already opens the connection,
            // so the later connect() call has no further effect.
            if (requestPackage.getRequestMethod().equals("POST") && jsonObject.length() > 0) {
                connection.setDoOutput(true);
                OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
                out.write(String.valueOf(jsonObject));
                out.flush();
                out.close();
            }
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Only 200 counts as success; any other code, 201 and 204 included, throws here and
            // the catch turns it into a null return.
            if (responseCode == HttpURLConnection.HTTP_OK)
            {
                inputStream = connection.getInputStream();
                return readStream(inputStream);
            }
            else
            {
                throw new Exception("Error: Got response Code : " + responseCode);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        finally {
            if (inputStream != null){
                inputStream.close();
            }
        }
    }

    /**
     * Collects the whole stream in memory in 1024-byte chunks and decodes it with the platform
     * default charset through ByteArrayOutputStream.toString().
     */
    private static String readStream(InputStream in) throws Exception
    {
        int bytesRead = 0;
        byte[] byteBuffer = new byte[1024];
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        BufferedOutputStream outputStream = null;

        try {

            outputStream = new BufferedOutputStream(byteStream);

            while((bytesRead = in.read(byteBuffer)) > 0)
            {
                outputStream.write(byteBuffer, 0, bytesRead);
            }

            outputStream.flush();

            return byteStream.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        finally {
            if (outputStream != null)
            {
                outputStream.close();
            }
        }

    }

}

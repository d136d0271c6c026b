/*
 * Fetches a text body on a background thread and delivers it on the UI thread. The constructor
 * fixes the URL, doInBackground reads it through read, and onPostExecute turns a null body into
 * onDataError. The static read, open and copy helpers are shared with DownloadTask and
 * UpdateDataTask.
 */
package com.qualaria.nameart.Core.network;

import android.app.Activity;
import android.os.AsyncTask;

import com.qualaria.nameart.View.Object.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one data set ("test": the home slides) from the content server and hands its text to the
 * callback, or reports an error.
 */
public class DataLoaderTask extends AsyncTask<String, Void, String> {
    private final DataCallback callback;
    private final String url;

    public DataLoaderTask(Activity activity, DataCallback callback, String kind) {
        this.callback = callback;
        // For kind "test" this yields serverAddress + "/data?type=test".
        this.url = AppConstants.serverAddress + "/data?type=" + kind;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            return read(url);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, including the one open throws on a non-200 status, becomes null, so
            // the callback still hears back.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (body == null) {
            callback.onDataError();
        } else {
            callback.onDataReceived(body);
        }
    }

    static String read(String url) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = open(url)) {
            copy(in, out);
        }
        // The bytes are decoded as UTF-8 whatever charset the server declares.
        return out.toString("UTF-8");
    }

    static InputStream open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        // A status other than 200 throws instead of returning an error body, and the URL goes into
        // the message.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
        }
        return connection.getInputStream();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}

/*
 * Streams the URL passed as execute's first argument into a file on a background thread, then
 * reports success or failure on the UI thread. The constructors only fix the target file, and the
 * fetching and copying reuse DataLoaderTask.open and copy.
 */
package com.qualaria.nameart.Core.network;

import android.app.Activity;
import android.os.AsyncTask;

import com.qualaria.nameart.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads the URL given to execute into folder/name (the 3-argument form: ImageUtils.stickerDir),
 * then tells the callback.
 */
public class DownloadTask extends AsyncTask<String, Void, Boolean> {
    private final DownloadCallback callback;
    private final File file;

    public DownloadTask(Activity activity, DownloadCallback callback, String name) {
        this(activity, callback, name, ImageUtils.stickerDir);
    }

    public DownloadTask(Activity activity, DownloadCallback callback, String name, String folder) {
        this.callback = callback;
        this.file = new File(folder, name);
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        // Creates missing parent folders first, since FileOutputStream fails when the directory
        // does not exist.
        file.getParentFile().mkdirs();
        try (InputStream in = DataLoaderTask.open(urls[0]); OutputStream out = new FileOutputStream(file)) {
            DataLoaderTask.copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes whatever part of the file was written, so a failed download leaves no
            // truncated file behind.
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}

/*
 * Reuses DownloadTask to save the content zip under the app's private data directory, with the
 * address taken from execute's first argument as in DownloadTask.
 */
package com.qualaria.nameart.Core.network;

import android.app.Activity;

import com.qualaria.nameart.util.ImageUtils;

/**
 * Downloads the content zip into dataDir + ImageUtils.tmpDir / ImageUtils.tempZipName.
 */
public class UpdateDownloadTask extends DownloadTask {
    public UpdateDownloadTask(Activity activity, DownloadCallback callback, String url) {
        super(activity, callback, ImageUtils.tempZipName, activity.getApplicationInfo().dataDir + ImageUtils.tmpDir);
    }
}

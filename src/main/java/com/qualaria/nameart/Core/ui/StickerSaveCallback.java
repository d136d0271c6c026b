/*
 * Reports the result of a sticker download. On success, the activity returns RESULT_OK with the
 * path dir + separator + fileName in the idRes extra, then closes. On failure, it shows the
 * network error and stays open. Both paths clear loading.
 */
package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.content.Intent;

import com.qualaria.nameart.Core.network.DownloadCallback;

import java.io.File;

final class StickerSaveCallback implements DownloadCallback {
    private StickerActivity activity;
    private String dir;
    private String fileName;

    StickerSaveCallback(StickerActivity activity, String dir, String fileName) {
        this.activity = activity;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public final void onSuccess() {
        this.activity.loading = false;
        // Example: dir "a/b" and fileName "s.png" give "a/b/s.png" on systems where the separator
        // is "/".
        String path = this.dir + File.separator + this.fileName;
        this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("idRes", path));
        this.activity.finish();
    }

    @Override
    public final void onFailure() {
        this.activity.loading = false;
        StickerActivity.showNetworkError(this.activity);
    }
}

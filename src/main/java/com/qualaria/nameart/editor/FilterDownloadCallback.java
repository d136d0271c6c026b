/*
 * Handles the end of a download that FilterPanel started for one URL: success passes the stored
 * file's path to the panel's path callback, failure shows the panel's network error dialog.
 */
package com.qualaria.nameart.editor;

import java.io.File;

import com.qualaria.nameart.Core.network.NetworkDownloadCallback;
import com.qualaria.nameart.util.ImageUtils;

final class FilterDownloadCallback implements NetworkDownloadCallback {
    private String url;
    private FilterPanel owner;

    FilterDownloadCallback(FilterPanel panel, String url) {
        this.owner = panel;
        this.url = url;
    }

    @Override
    public final void onSuccess() {
        // The path is rebuilt from the URL alone, so it must match where the download wrote the
        // file: stickerDir, then the encoded URL plus ".xa".
        String filePath = ImageUtils.stickerDir + File.separator + ImageUtils.urlEncode(this.url) + ".xa";
        this.owner.callback.onPathSelected(filePath);
    }

    @Override
    public final void onFailure() {
        FilterPanel.showNetworkErrorDialog(this.owner);
    }
}

/*
 * Receives the result of downloading url for a ThumbnailPanel. On success it rebuilds the local
 * path as ImageUtils.stickerDir, a separator, the encoded url and ".xa", the same name
 * ThumbnailPanel gives DownloadTask, and hands it to the panel's listener. On failure it shows the
 * panel's network error dialog.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.Core.network.DownloadCallback;
import com.qualaria.nameart.util.ImageUtils;

import java.io.File;

final class StyleDownloadCallback implements DownloadCallback {
    private ThumbnailPanel owner;
    private String url;

    StyleDownloadCallback(ThumbnailPanel owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onSuccess() {
        String finalUrl = ImageUtils.stickerDir + File.separator + ImageUtils.urlEncode(url) + ".xa";
        owner.listener.onPathSelected(finalUrl);
    }

    @Override
    public final void onFailure() {
        ThumbnailPanel.showNetworkError(owner);
    }
}

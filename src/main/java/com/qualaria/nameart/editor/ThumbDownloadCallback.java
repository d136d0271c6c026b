package com.qualaria.nameart.editor;

import com.qualaria.nameart.Core.network.DownloadCallback;
import com.qualaria.nameart.util.ImageUtils;

import java.io.File;

final class ThumbDownloadCallback implements DownloadCallback {
    private ThumbnailPanel owner;
    private String url;

    ThumbDownloadCallback(ThumbnailPanel owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onSuccess() {
        // Builds the same local path as StyleDownloadCallback: stickerDir, then the URL-encoded
        // URL, then ".xa".
        String finalUrl = ImageUtils.stickerDir + File.separator + ImageUtils.urlEncode(url) + ".xa";
        owner.listener.onPathSelected(finalUrl);
    }

    @Override
    public final void onFailure() {
        ThumbnailPanel.showNetworkError(owner);
    }
}

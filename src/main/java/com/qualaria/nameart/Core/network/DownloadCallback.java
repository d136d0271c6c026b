package com.qualaria.nameart.Core.network;

/**
 * Outcome of a file download, called on the main thread.
 */
public interface DownloadCallback {
    void onSuccess();

    void onFailure();
}

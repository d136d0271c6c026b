package com.qualaria.nameart.Core.network;

/**
 * The download callback under the name the filter panel uses.
 */
public interface NetworkDownloadCallback extends DownloadCallback {
}

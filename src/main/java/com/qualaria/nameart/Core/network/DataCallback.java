package com.qualaria.nameart.Core.network;

/**
 * Outcome of a text request: the body, or an error when nothing usable came back.
 */
public interface DataCallback {
    void onDataReceived(String data);

    void onDataError();
}

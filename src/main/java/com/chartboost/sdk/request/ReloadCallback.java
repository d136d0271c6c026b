/*
 * After a request finishes, whether it succeeded or failed, this asks the owning AdRequestManager
 * to load the same tag again. It holds the manager's lock for the load call.
 */
package com.chartboost.sdk.request;

import org.json.JSONObject;

import com.chartboost.sdk.SdkCore;
import com.chartboost.sdk.model.RequestError;

/**
 * A request callback that loads the location again once the request completes, if auto caching is enabled.
 */
public final class ReloadCallback implements RequestCallback {
    private final AdRequestManager owner;
    private final String tag;

    public ReloadCallback(final AdRequestManager owner, final String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onSuccess(final RequestResult result, final JSONObject body) {
        // Success also reloads when SdkCore.alwaysReload is set, even with autoCache off; the
        // failure path below checks autoCache alone.
        if (owner.config.autoCache || SdkCore.alwaysReload) {
            synchronized (owner) {
                owner.load(tag);
            }
        }
    }

    @Override
    public final void onFailure(final RequestResult result, final RequestError error) {
        if (owner.config.autoCache) {
            synchronized (owner) {
                owner.load(tag);
            }
        }
    }
}

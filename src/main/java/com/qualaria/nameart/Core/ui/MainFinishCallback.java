/*
 * Uses the dialog callback only to close MainActivity when onPermissionResult fires, with no
 * further checks.
 */
package com.qualaria.nameart.Core.ui;

import landelix.ads.callback.DialogCallback;

final class MainFinishCallback implements DialogCallback
{
    private MainActivity activity;

    @Override
    public final void onPermissionResult()
    {
        activity.finish();
    }

    MainFinishCallback(MainActivity activity)
    {
        this.activity = activity;
    }
}

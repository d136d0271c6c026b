/*
 * Runs after a permission dialog in MainActivity. Depending on the flag given at construction, it
 * either opens the app settings or requests MainActivity.permissions again under
 * MainActivity.PERMISSION_ALL.
 */
package com.qualaria.nameart.Core.ui;

import android.support.v4.app.ActivityCompat;

import landelix.ads.callback.DialogCallback;

final class MainPermissionCallback implements DialogCallback
{
    private MainActivity activity;
    private boolean openSettings;

    @Override
    public final void onPermissionResult()
    {
        if (openSettings)
        {
            // When the flag is true, the app settings open instead of a new request.
            activity.openAppSettings();
        }
        else
        {
            // PERMISSION_ALL is the request code that the permission result carries back to the
            // activity.
            ActivityCompat.requestPermissions(activity, MainActivity.permissions, MainActivity.PERMISSION_ALL);
        }
    }

    MainPermissionCallback(MainActivity activity, boolean openSettings)
    {
        this.activity = activity;
        this.openSettings = openSettings;
    }
}

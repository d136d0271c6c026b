/*
 * Runs after a permission dialog in GalleryActivity. Depending on the flag given at construction,
 * it either sends the user to the app settings or asks again for
 * GalleryActivity.requiredPermissions.
 */
package com.qualaria.nameart.Core.ui;

import android.support.v4.app.ActivityCompat;

import landelix.ads.callback.DialogCallback;

final class GalleryPermissionCallback implements DialogCallback
{
    private GalleryActivity activity;
    private boolean openSettings;

    @Override
    public final void onPermissionResult()
    {
        if (openSettings)
        {
            // When the flag is true, the app settings open instead of a new request.
            GalleryActivity.openAppSettings(activity);
        }
        else
        {
            // Request code 101 is the same one GalleryPermissionClickListener passes, so both
            // requests come back to the activity with one code.
            ActivityCompat.requestPermissions(activity, GalleryActivity.requiredPermissions, 101);
        }
    }

    GalleryPermissionCallback(GalleryActivity activity, boolean openSettings)
    {
        this.activity = activity;
        this.openSettings = openSettings;
    }
}

/*
 * On a tap, decides whether to open the album at once, show the denied-permission dialog, or
 * request GalleryActivity.requiredPermissions with code 101.
 */
package com.qualaria.nameart.Core.ui;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import landelix.ads.util.AdUtils;

final class GalleryPermissionClickListener implements View.OnClickListener
{
    private GalleryActivity activity;

    public final void onClick(View view)
    {
        // openAlbum runs only when AdUtils.hasPermissions reports the whole required set as
        // granted.
        if (AdUtils.hasPermissions(activity, GalleryActivity.requiredPermissions))
        {
            activity.openAlbum();
        }
        else if (!AdUtils.canRequestPermissions(activity, GalleryActivity.requiredPermissions))
        {
            // If permissions cannot be requested, the denial dialog is shown.
            GalleryActivity.showPermissionDeniedDialog(activity, false);
        }
        else
        {
            // This branch is reached when permissions are missing but may still be requested.
            ActivityCompat.requestPermissions(activity, GalleryActivity.requiredPermissions, 101);
        }
    }

    GalleryPermissionClickListener(GalleryActivity galleryActivity)
    {
        activity = galleryActivity;
    }
}

/*
 * Dialog callback whose onPermissionResult does nothing, so firing it leaves permissions and
 * screen state as they were.
 */
package com.qualaria.nameart.Core.ui;

import landelix.ads.callback.DialogCallback;

final class GalleryNoOpPermissionCallback implements DialogCallback
{
    GalleryNoOpPermissionCallback(GalleryActivity galleryActivity)
    {
    }

    @Override
    public final void onPermissionResult()
    {
    }
}

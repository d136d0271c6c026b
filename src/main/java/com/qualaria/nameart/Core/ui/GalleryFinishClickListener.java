/*
 * Closes GalleryActivity without calling setResult, so a caller waiting for a result gets
 * Android's default RESULT_CANCELED and no "idRes".
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class GalleryFinishClickListener implements View.OnClickListener
{
    private GalleryActivity activity;

    public final void onClick(View view)
    {
        activity.finish();
    }

    GalleryFinishClickListener(GalleryActivity galleryActivity)
    {
        activity = galleryActivity;
    }
}

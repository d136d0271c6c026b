/*
 * Receives the image path chosen through the album picker. If the gallery was opened from the main
 * screen, it opens AddStickerActivity with that path. Otherwise it returns the path to the caller
 * and closes.
 */
package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.yanzhenjie.album.Action;

final class GalleryAlbumCallback implements Action
{
    private GalleryActivity activity;

    @Override
    public final void onAction(int i, Object obj)
    {
        // obj is cast to String, so the picker must deliver the chosen image as a path string.
        String idRes = (String) obj;
        if (activity.fromMain)
        {
            // The loading dialog is the activity's own, also used by GalleryItemClickListener.
            if (activity.loadingDialog == null)
            {
                activity.loadingDialog = new ProgressDialog(activity);
                activity.loadingDialog.setMessage("Loading...");
            }
            // The isShowing check keeps a dialog that is already on screen from being shown a
            // second time.
            if (activity.loadingDialog != null && !activity.loadingDialog.isShowing())
            {
                activity.loadingDialog.show();
            }
            // The gallery stays open under AddStickerActivity, and the loading dialog is not
            // dismissed here.
            activity.startActivity((new Intent(activity, AddStickerActivity.class)).putExtra("image", idRes));
            return;
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtra("idRes", idRes);
            // Otherwise the path goes back to the caller under "idRes".
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
    }

    GalleryAlbumCallback(GalleryActivity galleryActivity)
    {
        activity = galleryActivity;
    }
}

/*
 * Handles a tap on a gallery item the same way GalleryAlbumCallback handles an album pick. It
 * reads the path from adapter.items at the tapped position, and activity.busy blocks repeated
 * taps.
 */
package com.qualaria.nameart.Core.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    private GalleryActivity activity;

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Taps that arrive while busy is true are dropped without any feedback.
        if (!activity.busy)
        {
            activity.busy = true;
            if (activity.fromMain)
            {
                if (activity.loadingDialog == null)
                {
                    activity.loadingDialog = new ProgressDialog(activity);
                    activity.loadingDialog.setMessage("Loading...");
                }
                if (activity.loadingDialog != null && !activity.loadingDialog.isShowing())
                {
                    activity.loadingDialog.show();
                }
                activity.startActivity((new Intent(activity, AddStickerActivity.class)).putExtra("image", activity.adapter.items.get(position).path));
                // busy is cleared right after startActivity, so the gallery accepts taps again
                // once the user comes back to it.
                activity.busy = false;
                return;
            }
            else
            {
                Intent intent = new Intent();
                intent.putExtra("idRes", activity.adapter.items.get(position).path);
                activity.setResult(Activity.RESULT_OK, intent);
                // busy stays true on this path, so any tap that lands before the activity is gone
                // is ignored.
                activity.finish();
                return;
            }
        }
    }

    GalleryItemClickListener(GalleryActivity galleryActivity)
    {
        activity = galleryActivity;
    }
}

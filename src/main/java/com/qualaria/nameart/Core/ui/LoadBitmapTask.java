/*
 * Loads the image at the activity's sourceUri on a background thread while a non-cancelable
 * progress dialog is shown, and stores it in the activity's baseBitmap. On success it blurs
 * baseBitmap into backgroundView, then looks up the first FrameConfig's mask and frame names as
 * drawable ids to build the preview. On an IOException it loads sourceUri into backgroundView with
 * Picasso instead, with no blur or frames. The background result is a String, where null means
 * success.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.qualaria.nameart.model.FrameConfig;
import com.qualaria.nameart.util.ImageUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import jp.wasabeef.blurry.Blurry;

final class LoadBitmapTask extends AsyncTask {
    private ZoomImageActivity activity;
    private int itemCount;
    private int itemIndex;
    private ProgressDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadBitmap();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String error = (String) obj;
        this.progressDialog.dismiss();
        if (error == null) {
            // itemIndex is used as the blur radius and itemCount as the sampling factor.
            Blurry.with(this.activity).radius(this.itemIndex).sampling(this.itemCount).from(this.activity.baseBitmap).into(this.activity.backgroundView);
            // Only the first entry of items is read.
            FrameConfig item = this.activity.items.get(0);
            this.activity.frameBounds = item.frameRect;
            // getIdentifier returns 0 when no drawable has the given name.
            this.activity.backgroundResId = this.activity.getResources().getIdentifier(item.maskUrl, "drawable", this.activity.getPackageName());
            this.activity.foregroundResId = this.activity.getResources().getIdentifier(item.frameUrl, "drawable", this.activity.getPackageName());
            this.activity.showPreview(ImageUtils.getDrawableById(this.activity, this.activity.backgroundResId), ImageUtils.getDrawableById(this.activity, this.activity.foregroundResId), this.activity.frameBounds);
            return;
        }
        Picasso.with(this.activity).load(this.activity.sourceUri).into(this.activity.backgroundView);
    }

    public LoadBitmapTask(ZoomImageActivity activity, int imageIndex, int imageCount) {
        this.activity = activity;
        this.itemIndex = imageIndex;
        this.itemCount = imageCount;
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage("init Tool....");
        this.progressDialog.setCancelable(false);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog.show();
    }

    // Loads the picked image, caps its width at 1500 px and applies the orientation matrix
    private String loadBitmap() {
        try {
            this.activity.baseBitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.activity.sourceUri);
            // Example: a 3000x2000 image becomes 1500x1000, because 2000*1500/3000 = 1000.
            // Multiplying before dividing keeps integer division from losing the ratio. Images
            // 1500 px wide or narrower keep their size.
            if (this.activity.baseBitmap.getWidth() > 1500) {
                this.activity.baseBitmap = Bitmap.createScaledBitmap(this.activity.baseBitmap, 1500, (this.activity.baseBitmap.getHeight() * 1500) / this.activity.baseBitmap.getWidth(), false);
            }
            // This step runs for every image, scaled or not, and covers the whole bitmap; passing
            // true filters the transformed pixels.
            this.activity.baseBitmap = Bitmap.createBitmap(this.activity.baseBitmap, 0, 0, this.activity.baseBitmap.getWidth(), this.activity.baseBitmap.getHeight(), ImageUtils.getExifMatrix(this.activity.sourceUri), true);
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            // Any non-null string tells onPostExecute to take the Picasso fallback.
            return "er";
        }
    }
}

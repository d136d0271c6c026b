/*
 * Decodes the activity's image off the main thread and hands it to the GPU image view, with a
 * non-cancellable progress dialog in the meantime. The dialog is created together with the task,
 * shown in onPreExecute and dismissed in onPostExecute, whether decoding worked or not. The
 * execute params are ignored; the URI comes from the constructor.
 */
package com.telrano.natrt;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.qualaria.nameart.util.ImageUtils;

import java.io.IOException;

final class LoadImageTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private EffectImageAvitivity activity;
    private Uri imageUri;
    private ProgressDialog progressDialog;


    LoadImageTask(EffectImageAvitivity activity, Uri imageUri) {
        super();
        this.activity = activity;
        this.imageUri = imageUri;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("init Tool....");
        progressDialog.setCancelable(false);
    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected final Bitmap doInBackground(Bitmap... params) {
        return decodeBitmap();
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        progressDialog.dismiss();
        // A failed decode returns null and leaves the view empty.
        if (result != null)
            activity.gpuImageView.setImage(result);
    }

    // loads the image, limits its width to 1500, applies the rotation and flattens it on white
    private Bitmap decodeBitmap() {
        try {
            Bitmap originalBitmap;
            Bitmap scaledBitmap;
            originalBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
            if (originalBitmap.getWidth() > 1500) {
                // Height keeps the aspect ratio through integer division; 3000x2000 becomes
                // 1500x1000.
                scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, 1500, 1500 * originalBitmap.getHeight() / originalBitmap.getWidth(), false);
                originalBitmap = scaledBitmap;
            }

            // The matrix from ImageUtils.getExifMatrix is applied after scaling, so the 1500 limit
            // is checked against the decoded width and not the width after this transform.
            scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), ImageUtils.getExifMatrix(imageUri), true);
            Bitmap aBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), scaledBitmap.getConfig());
            Canvas canvas = new Canvas(aBitmap);

            // Filling with white first makes transparent pixels come out white in the result.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(scaledBitmap, 0, 0, null);
            return aBitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

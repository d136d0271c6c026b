/*
 * Moves from cropping to sticker editing. The crop view's current pixels are saved, then
 * AddStickerActivity opens with the saved file's path under tempDir.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.view.View;

import com.qualaria.nameart.util.ImageUtils;

import java.io.File;

final class CropNextListener implements View.OnClickListener {
    private CropActivity activity;

    CropNextListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Saving runs synchronously on the click, before the intent is built, so the next screen
        // starts only after it returns.
        CropActivity.saveCroppedImage(activity, ImageUtils.getBitmapFromView(activity.cropImage));
        Intent toObjectActivity = new Intent(
                activity,
                AddStickerActivity.class)
                .putExtra("image", ImageUtils.tempDir + File.separator + activity.cropName);
        activity.startActivity(toObjectActivity);

    }
}

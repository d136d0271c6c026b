package com.telrano.natrt;

import android.os.Environment;
import android.view.View;

import com.qualaria.nameart.util.ImageUtils;

final class SaveClickListener implements View.OnClickListener {

        private EffectImageAvitivity activity;

        SaveClickListener(EffectImageAvitivity activity) {
            this.activity = activity;
        }
        @Override
        public final void onClick(View v) {
            // Not cancellable. Only the activity's onPictureSaved dismisses it.
            activity.progressDialog.show();
            // The file name is the current time in milliseconds plus ".jpg".
            String fileName = System.currentTimeMillis() + ".jpg";
            // saveToPictures puts the folder under Pictures; this folder leads from there to tempDir.
            activity.gpuImageView.saveToPictures(ImageUtils.tempDir.replace(Environment.getExternalStorageDirectory().getPath(), ".."), fileName, activity);
        }
}

package com.telrano.natrt;

import android.view.View;

import com.qualaria.nameart.util.ImageUtils;

final class SaveClickListener implements View.OnClickListener {

        private EffectImageAvitivity activity;

        SaveClickListener(EffectImageAvitivity a) {
            activity = a;
        }
        @Override
        public final void onClick(View v) {
            // Not cancellable. Only the activity's a(Uri) dismisses it.
            activity.progressDialog.show();
            // The file name is the current time in milliseconds plus ".jpg".
            String fileName = System.currentTimeMillis() + ".jpg";
            activity.gpuImageView.a(ImageUtils.tempDir, fileName, activity);
        }
}

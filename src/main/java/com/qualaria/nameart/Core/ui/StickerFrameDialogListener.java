/*
 * Acts on a view id delivered through ValueListener. The save id clears the photo view, hides the
 * tools and starts a share save. The discard id finishes the frame activity. Any other value does
 * nothing.
 */
package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;

import com.qualaria.nameart.editor.ValueListener;
import com.mocolara.colorsplasheffectspro.R;

final class StickerFrameDialogListener implements ValueListener {
    private AddStickerFrameActivity activity;

    StickerFrameDialogListener(AddStickerFrameActivity topActivity) {
        this.activity = topActivity;
    }

    @Override
    public final void onValueChanged(int newValue) {
        if (newValue == R.id.save) {
            this.activity.frameEditor.clearPhotoView();
            this.activity.frameEditor.hideTools();
            // THREAD_POOL_EXECUTOR lets this save run in parallel instead of waiting behind other
            // AsyncTasks on the default serial executor.
            new SaveFileTask(this.activity, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (newValue == R.id.discard) {
            this.activity.finish();
        }
    }
}

package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;

import com.qualaria.nameart.editor.ValueListener;
import com.mocolara.colorsplasheffectspro.R;

final class AddStickerDialogListener implements ValueListener {
    private AddStickerActivity app;

    AddStickerDialogListener(AddStickerActivity addStickerActivity) {
        this.app = addStickerActivity;
    }

    @Override
    public final void onValueChanged(int value) {
        // The value is a menu item id, and any id other than save or discard is ignored.
        // resetPanels runs before the background save starts.
        if (value == R.id.save) {
            this.app.stickerEditor.resetPanels();
            // THREAD_POOL_EXECUTOR runs the save alongside other AsyncTasks instead of queuing it
            // on the default serial executor.
            new SaveStickerTask(this.app, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else if (value == R.id.discard) {
            this.app.finish();
        }
    }
}

package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;
import android.view.View;

/**
 * Uses the same save path as the menu's save item: resetPanels, then SaveStickerTask on the
 * thread pool.
 */
final class AddStickerSaveListener implements View.OnClickListener {
    private AddStickerActivity app;

    AddStickerSaveListener(AddStickerActivity addStickerActivity) {
        this.app = addStickerActivity;
    }

    @Override
    public final void onClick(View v) {
        this.app.stickerEditor.resetPanels();
        new SaveStickerTask(this.app, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}

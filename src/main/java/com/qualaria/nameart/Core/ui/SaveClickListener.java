package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;
import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    private AddStickerFrameActivity activity;

    SaveClickListener(AddStickerFrameActivity topActivity) {
        this.activity = topActivity;
    }

    /**
     * Follows the same sequence as the exit dialog's save choice. Keep both in step.
     */
    public final void onClick(View v) {
        this.activity.frameEditor.clearPhotoView();
        this.activity.frameEditor.hideTools();
        // THREAD_POOL_EXECUTOR lets this run in parallel with other AsyncTasks, not queued behind
        // them.
        new SaveFileTask(this.activity, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;
import android.view.View;

final class MultiFramesSaveListener implements View.OnClickListener {
    private MultiFramesArtActivity activity;

    MultiFramesSaveListener(MultiFramesArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selection is cleared before the task constructor calls deselect and the save
        // starts on the thread pool.
        this.activity.editor.deselect();
        new SaveMultiFramesTask(this.activity, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}

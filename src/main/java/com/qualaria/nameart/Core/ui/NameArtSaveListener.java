package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;
import android.view.View;

final class NameArtSaveListener implements View.OnClickListener {
    private NameArtActivity activity;

    NameArtSaveListener(NameArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selection is cleared before the task calls clearPhotoView; the save runs on the thread
        // pool.
        activity.editor.clearPhotoView();
        new SaveNameArtTask(this.activity, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}

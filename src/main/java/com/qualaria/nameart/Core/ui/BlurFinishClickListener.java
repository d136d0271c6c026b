package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;
import android.view.View;

/**
 * Saves the bordered picture as main.png off the UI thread, then returns RESULT_OK to the editor
 * that reloads that file.
 */
final class BlurFinishClickListener implements View.OnClickListener {
    private BlureActivity activity;

    BlurFinishClickListener(BlureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new SaveBlurTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

package com.qualaria.nameart.Core.ui;

import android.app.Activity;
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
        new AsyncTask<Void, Void, Boolean>() {
            protected Boolean doInBackground(Void... params) {
                return BlureActivity.saveBlurredImage(activity);
            }

            protected void onPostExecute(Boolean saved) {
                if (saved) activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

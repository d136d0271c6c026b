/*
 * Runs saveBlurredImage off the UI thread. Back on the UI thread it sets RESULT_OK only when
 * saving succeeded, and finishes the blur screen either way.
 */
package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;

final class SaveBlurTask extends AsyncTask<Void, Void, Boolean> {
    private BlureActivity activity;

    SaveBlurTask(BlureActivity activity) {
        this.activity = activity;
    }

    protected final Boolean doInBackground(Void... params) {
        return BlureActivity.saveBlurredImage(activity);
    }

    protected final void onPostExecute(Boolean saved) {
        if (saved) activity.setResult(BlureActivity.RESULT_OK);
        activity.finish();
    }
}

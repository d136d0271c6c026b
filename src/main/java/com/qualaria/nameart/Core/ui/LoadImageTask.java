/*
 * Runs AddStickerActivity.savePhotoImage on a worker thread behind a progress dialog, which the
 * constructor stores on the activity. The method's boolean is returned as the result, but
 * onPostExecute never reads it.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class LoadImageTask extends AsyncTask {
    private AddStickerActivity activity;

    public LoadImageTask(AddStickerActivity topActivity) {
        this.activity = topActivity;
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Please wait...");
    }

    protected final void onPreExecute() {
        this.activity.progressDialog.show();
    }

    protected final Object doInBackground(Object[] params) {
        return Boolean.valueOf(AddStickerActivity.savePhotoImage(this.activity));
    }

    protected final void onPostExecute(Object result) {
        // Dismisses only if the activity holds a dialog that is showing. Each task constructor
        // replaces progressDialog, so this closes whatever dialog the activity holds now, not
        // necessarily the one created here.
        if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing())) {
            this.activity.progressDialog.dismiss();
        }
    }
}

package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Shows a wait dialog while saveEditedImage runs off the main thread, and dismisses it when the task
 * finishes.
 */
final class EditPhotoWaitTask extends AsyncTask {
    private EditPhotoActivity activity;
    private ProgressDialog progressDialog;

    public EditPhotoWaitTask(EditPhotoActivity activity) {
        this.activity = activity;

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject) {
        // onPostExecute casts the result to Boolean and unboxes it, so saveEditedImage must return a
        // non-null Boolean.
        return EditPhotoActivity.saveEditedImage(activity);
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        Boolean saved = (Boolean) paramObject;
        progressDialog.dismiss();
        saved.booleanValue();
    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }
}

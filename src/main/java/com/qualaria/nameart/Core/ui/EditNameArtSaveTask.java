/*
 * Saves the name art off the main thread behind a progress dialog. The constructor builds the
 * dialog and clears the overlay selection on the caller's thread. onPreExecute shows the dialog,
 * doInBackground calls one of the two static save methods, and onPostExecute, back on the UI
 * thread, navigates or shows a toast and then dismisses the dialog.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * With save true, runs saveArtImage then opens ShareActivity with fileName. Otherwise runs
 * saveMainImage then opens BlureActivity for request 195. A false result shows a toast.
 */
final class EditNameArtSaveTask extends AsyncTask {
    private EditNameArtActivity activity;
    private boolean save;
    private ProgressDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject) {
        // The result is boxed so that onPostExecute can cast the Object back to Boolean and unbox
        // it.
        return (save) ? Boolean.valueOf(EditNameArtActivity.saveArtImage(activity)) : Boolean
                .valueOf(EditNameArtActivity.saveMainImage(activity));
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        if (((Boolean) paramObject).booleanValue()) {
            if (save) {
                activity.startActivity(new Intent(activity,
                        ShareActivity.class).putExtra("saveName",
                        activity.fileName));
            } else {
                activity.startActivityForResult(new Intent(activity,
                        BlureActivity.class), 195);
            }
        } else {
            Toast.makeText(activity, "Create File Error", Toast.LENGTH_SHORT).show();

        }
        // The dialog is dismissed on both success and failure, after any next activity has been
        // started.
        progressDialog.dismiss();
    }


    public EditNameArtSaveTask(EditNameArtActivity activity, boolean save) {
        this.activity = activity;
        this.save = save;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Saving. Please wait...");
        // This runs when the task is built, not when it executes, so the selection is already
        // cleared before doInBackground starts.
        activity.artEditor.clearOverlaySelection();

    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }
}

/*
 * Saves the name art in the background, behind a progress dialog owned by this task. The
 * constructor clears the editor's photo view, and doInBackground calls saveNameArt. On success,
 * ShareActivity opens with the activity's fileName; otherwise an error toast is shown.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

final class SaveNameArtTask extends AsyncTask<Void, Void, Boolean> {
    private NameArtActivity activity;
    /**
     * Initialized to true, which selects saveNameArt and the ShareActivity branch.
     */
    private boolean isSave = true;
    private ProgressDialog progressDialog;

    public SaveNameArtTask(NameArtActivity activity, boolean z) {
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage("Saving. Please wait...");
        activity.editor.clearPhotoView();
    }

    protected final void onPreExecute() {
        this.progressDialog.show();
    }

    protected final Boolean doInBackground(Void... voidsArr) {
        return this.isSave ? Boolean.valueOf(this.activity.saveNameArt()) : Boolean.valueOf(this.activity.saveMainImage());
    }

    protected final void onPostExecute(Boolean success) {
        if (success.booleanValue()) {
            if (this.isSave) {
                this.activity.startActivity(new Intent(this.activity, ShareActivity.class).putExtra("saveName", this.activity.fileName));
            } else {
                this.activity.startActivityForResult(new Intent(this.activity, BlureActivity.class), 195);
            }
        } else {
            Toast.makeText(this.activity, "Create File Error", Toast.LENGTH_SHORT).show();
        }
        // Dismissed on both the success path and the failure path, after the next screen or the
        // toast.
        this.progressDialog.dismiss();
    }
}

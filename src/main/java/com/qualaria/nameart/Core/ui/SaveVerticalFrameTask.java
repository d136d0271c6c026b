/*
 * Saves the vertical frame in the background, behind a progress dialog stored on
 * AddFrameVerticalActivity. The constructor builds that dialog and clears the frame editor's photo
 * view on the caller's thread. doInBackground runs the static saveFrameContent helper.
 * onPostExecute dismisses the dialog first and then opens ShareActivity with savedFileName, or
 * shows an error toast.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

final class SaveVerticalFrameTask extends AsyncTask<Void, Void, Boolean> {
    private AddFrameVerticalActivity activity;
    private boolean isSave;

    public SaveVerticalFrameTask(AddFrameVerticalActivity addFrameVerticalActivity, boolean z) {
        // Set to true here, which selects saveFrameContent and the ShareActivity branch.
        this.isSave = true;
        this.activity = addFrameVerticalActivity;
        this.activity.progressDialog = new ProgressDialog(addFrameVerticalActivity);
        this.activity.progressDialog.setMessage("Saving. Please wait...");
        this.activity.frameEditor.clearPhotoView();
    }

    protected final void onPreExecute() {
        this.activity.progressDialog.show();
    }

    protected final Boolean doInBackground(Void... voidsArr) {
        if (this.isSave) {
            return Boolean.valueOf(AddFrameVerticalActivity.saveFrameContent(this.activity));
        }
        return Boolean.valueOf(AddFrameVerticalActivity.saveMainImage(this.activity));
    }

    protected final void onPostExecute(Boolean success) {
        // Here the dialog is closed before the next screen starts or the toast appears.
        this.activity.progressDialog.dismiss();
        if (success.booleanValue()) {
            if (this.isSave) {
                // modified is cleared only after a successful save, so a failed save leaves the
                // unsaved-changes state in place.
                this.activity.modified = false;
                this.activity.startActivity(new Intent(this.activity, ShareActivity.class).putExtra("saveName", this.activity.savedFileName));
            } else {
                this.activity.startActivityForResult(new Intent(this.activity, BlureActivity.class), 195);
            }
        } else {
            Toast.makeText(this.activity, "Create File Error", Toast.LENGTH_SHORT).show();
        }
    }
}

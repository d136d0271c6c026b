/*
 * Saves the multi-frames artwork in the background. The progress dialog is owned by this task. It
 * is shown in onPreExecute and dismissed at the end of onPostExecute. On success, ShareActivity
 * opens with the activity's fileName; on failure, a toast appears.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

final class SaveMultiFramesTask extends AsyncTask<Void, Void, Boolean> {
    private MultiFramesArtActivity activity;
    /**
     * The field initializer sets this to true, which selects saveCollage on the activity and the
     * ShareActivity branch after the save.
     */
    private boolean isSave = true;
    private ProgressDialog progressDialog;

    public SaveMultiFramesTask(MultiFramesArtActivity activity, boolean z) {
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage("Saving. Please wait...");
        // Runs on the constructing thread, before execute queues the background save.
        activity.editor.deselect();
    }

    protected final void onPreExecute() {
        this.progressDialog.show();
    }

    protected final Boolean doInBackground(Void... voidsArr) {
        return isSave ? Boolean.valueOf(activity.saveCollage()) : Boolean.valueOf(this.activity.saveMainImage());
    }

    protected final void onPostExecute(Boolean success) {
        if (success.booleanValue()) {
            if (isSave) {
                // Clearing modified lets MultiFramesBackListener finish directly instead of
                // showing the save dialog.
                this.activity.modified = false;
                this.activity.startActivity(new Intent(this.activity, ShareActivity.class).putExtra("saveName", this.activity.fileName));
            } else {
                this.activity.startActivityForResult(new Intent(this.activity, BlureActivity.class), 195);
            }
        } else {
            Toast.makeText(this.activity, "Create File Error", Toast.LENGTH_SHORT).show();
        }
        this.progressDialog.dismiss();
    }
}

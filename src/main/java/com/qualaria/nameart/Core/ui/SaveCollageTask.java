/*
 * Saves the collage in the background behind a progress dialog that is stored on the collage
 * itself. onPreExecute shows the dialog, doInBackground calls saveCollage off the UI thread, and
 * onPostExecute opens ShareActivity with the saved fileName or shows an error toast.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

final class SaveCollageTask extends AsyncTask<Void, Void, Boolean> {
    private MainPhotoCollage collage;
    private boolean isSave;

    /**
     * Runs on the calling thread: the dialog is built and clearPhotoView runs before execute.
     */
    public SaveCollageTask(MainPhotoCollage collage, boolean z) {
        // isSave is set to true here, which selects saveCollage in doInBackground and the
        // ShareActivity branch in onPostExecute.
        this.isSave = true;
        this.collage = collage;
        this.collage.progressDialog = new ProgressDialog(this.collage);
        this.collage.progressDialog.setMessage("Saving. Please wait...");
        this.collage.editor.clearPhotoView();
    }

    protected final void onPreExecute() {
        this.collage.progressDialog.show();
    }

    protected final Boolean doInBackground(Void... voidsArr) {
        return this.isSave ? Boolean.valueOf(this.collage.saveCollage()) : Boolean.valueOf(this.collage.saveMainImage());
    }

    protected final void onPostExecute(Boolean success) {
        if (success.booleanValue()) {
            if (this.isSave) {
                // Clearing modified lets CollageBackListener close the screen directly instead of
                // showing the exit dialog.
                this.collage.modified = false;
                this.collage.startActivity(new Intent(this.collage, ShareActivity.class).putExtra("saveName", this.collage.fileName));
            } else {
                this.collage.startActivityForResult(new Intent(this.collage, BlureActivity.class), 195);
            }
        } else {
            Toast.makeText(this.collage, "Create File Error", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed last, after the next screen has been started or the toast shown.
        this.collage.progressDialog.dismiss();
    }
}

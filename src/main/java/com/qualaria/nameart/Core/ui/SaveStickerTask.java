/*
 * Saves the sticker screen's picture on a worker thread and then opens ShareActivity or
 * BlureActivity. The constructor stores a new progress dialog on the activity, with a message
 * depending on share, and clears the overlay selection. doInBackground calls saveFrameContent or
 * saveMainImage depending on share. onPostExecute acts on the boolean result and only then
 * dismisses the dialog.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

final class SaveStickerTask extends AsyncTask {
    private AddStickerActivity activity;
    private boolean share;

    public SaveStickerTask(AddStickerActivity topActivity, boolean shareFile) {
        this.activity = topActivity;
        this.share = shareFile;
        this.activity.progressDialog = new ProgressDialog(this.activity);
        // A share save says it is saving; the other path shows only the plain wait message.
        if (shareFile) {
            this.activity.progressDialog.setMessage("Saving. Please wait...");
        } else {
            this.activity.progressDialog.setMessage("Please wait...");
        }
        // Runs on the constructing thread, so the overlay selection is already cleared when
        // doInBackground starts the save.
        this.activity.stickerEditor.clearOverlaySelection();
    }

    protected final void onPreExecute() {
        this.activity.progressDialog.show();
    }

    protected final Object doInBackground(Object[] params) {
        boolean saved;
        if (this.share) {
            saved = AddStickerActivity.saveFrameContent(this.activity);
        } else {
            saved = AddStickerActivity.saveMainImage(this.activity);
        }
        return Boolean.valueOf(saved);
    }

    protected final void onPostExecute(Object result) {
        boolean isSuccess = ((Boolean) result).booleanValue();
        if (isSuccess) {
            if (this.share) {
                // On a successful share save, this logs action 3 and opens ShareActivity with
                // the saved file's name as the "saveName" extra.
                this.activity.app.trackAction(3);
                this.activity.startActivity(new Intent(this.activity, ShareActivity.class).putExtra("saveName", this.activity.savedFileName));
            } else {
                // Uses request code 195, the same code SaveFileTask uses for BlureActivity.
                this.activity.startActivityForResult(new Intent(this.activity, BlureActivity.class), 195);
            }
        } else {
            Toast.makeText(this.activity, "Create File Error", Toast.LENGTH_SHORT).show();
        }
        // Reached on every outcome, after startActivity or the toast. Unlike SaveFileTask, this
        // task never resets a modified flag.
        this.activity.progressDialog.dismiss();
    }
}

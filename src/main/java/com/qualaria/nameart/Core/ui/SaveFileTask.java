/*
 * Saves the framed picture on a worker thread, then moves on to sharing or to BlureActivity. The
 * constructor puts a saving dialog on the activity and onPreExecute shows it. doInBackground picks
 * saveFrameContent or saveMainImage from the share field. onPostExecute dismisses the dialog
 * before acting on the boolean result.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

final class SaveFileTask extends AsyncTask {
    private AddStickerFrameActivity activity;
    /**
     * Chooses both the save method in doInBackground and the screen opened in onPostExecute.
     */
    private boolean share = true;

    /**
     * Must be built on the main thread, because it creates a dialog and calls clearPhotoView
     * before the background work starts.
     */
    public SaveFileTask(AddStickerFrameActivity topActivity, boolean shareFile) {
        this.activity = topActivity;
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Saving. Please wait...");
        this.activity.frameEditor.clearPhotoView();
    }

    protected final void onPreExecute() {
        this.activity.progressDialog.show();
    }

    protected final Object doInBackground(Object[] params) {
        boolean saved;
        if (this.share) {
            saved = AddStickerFrameActivity.saveFrameContent(this.activity);
        } else {
            saved = AddStickerFrameActivity.saveMainImage(this.activity);
        }
        return Boolean.valueOf(saved);
    }

    protected final void onPostExecute(Object result) {
        boolean isSuccess = ((Boolean) result).booleanValue();
        this.activity.progressDialog.dismiss();
        // After a successful share save, modified is reset before ShareActivity opens, so
        // ConfirmExitListener then closes without the exit dialog. The other branch opens
        // BlureActivity for a result under request code 195. On failure, a toast appears and
        // modified stays as it was.
        if (isSuccess) {
            if (this.share) {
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

/*
 * Saves the edited photo off the main thread behind a progress dialog. onPreExecute shows the
 * dialog, and doInBackground calls one of the two static save methods depending on save.
 * onPostExecute, on the UI thread, opens the next screen or shows a toast, then dismisses the
 * dialog.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.qualaria.nameart.util.ImageUtils;

import java.io.File;

/**
 * With save true, runs saveFramedImage then opens ShareActivity with savedPath. Otherwise runs
 * saveMainImage then opens BlureActivity for request 195.
 */
final class EditPhotoSaveTask extends AsyncTask {
    private EditPhotoActivity activity;
    private boolean save;
    private ProgressDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject) {
        // The result is boxed because onPostExecute receives an Object and casts it back to
        // Boolean.
        return (save) ? Boolean.valueOf(EditPhotoActivity.saveFramedImage(activity)) : Boolean
                .valueOf(EditPhotoActivity.saveMainImage(activity));
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        if (((Boolean) paramObject).booleanValue()) {
            if (save) {
                // Clearing hasChanges lets the back listener finish the editor without showing the
                // save dialog after a successful save.
                activity.hasChanges = false;
                Uri.fromFile(new File(ImageUtils.myPhotoDir + File.separator + activity.savedPath));
                activity.startActivity(new Intent(activity,
                        ShareActivity.class).putExtra("saveName",
                        activity.savedPath));
            } else {
                activity.startActivityForResult(new Intent(activity,
                        BlureActivity.class), 195);
            }
        } else {
            Toast.makeText(activity, "Create File Error", Toast.LENGTH_SHORT).show();

        }
        // The dialog is dismissed after either outcome of the save.
        progressDialog.dismiss();
    }


    /**
     * The dialog is created here with the activity as its context. It is shown only when
     * onPreExecute runs.
     */
    public EditPhotoSaveTask(EditPhotoActivity activity, boolean save) {
        this.activity = activity;
        this.save = save;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Saving. Please wait...");
    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }
}

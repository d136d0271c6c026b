/*
 * Writes a bitmap as a JPEG at quality 90 to the file from ZoomImageActivity.createSaveFile, on a
 * background thread while a non-cancelable progress dialog is shown. The background result is the
 * file path, or null on any failure. On success onPostExecute starts AddStickerActivity with the
 * path under the "image" extra and finishes the zoom activity. On failure it shows a toast and
 * leaves the zoom screen open.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveBitmapTask extends AsyncTask {
    private ZoomImageActivity activity;
    private Bitmap bitmap;
    private ProgressDialog progressDialog;

    SaveBitmapTask(ZoomImageActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return saveBitmap();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String path = (String) obj;
        super.onPostExecute(path);
        this.progressDialog.dismiss();
        // The path is null when createSaveFile returned null or the file could not be opened or
        // written.
        if (path != null) {
            Intent i = new Intent(this.activity, AddStickerActivity.class);
            i.putExtra("image", path);
            this.activity.startActivity(i);
            // Finishing removes the zoom screen from the back stack, so going back from the
            // sticker editor skips it.
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity, "Save fail. Try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is created here, on the main thread before doInBackground, so it exists when
        // onPostExecute dismisses it.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Saving....");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    private String saveBitmap() {
        File file = ZoomImageActivity.createSaveFile(this.activity);
        if (file == null) {
            return null;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean written = this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The stream is closed before the compress result is checked. A false result from
            // compress also gives null, and an IOException from close is handled below.
            out.close();
            if (!written) return null;
        } catch (FileNotFoundException e) {
            new StringBuilder("File not found: ").append(e.getMessage());
            return null;
        } catch (IOException e2) {
            new StringBuilder("Error accessing file: ").append(e2.getMessage());
            return null;
        }
        return file.getPath();
    }
}

/*
 * Filters the sticker screen's picture on a worker thread and shows the result. The constructor
 * stores a new progress dialog on the activity, and onPreExecute shows it. doInBackground sets the
 * activity's previewBitmap from filteredBitmap and the chosen filter. onPostExecute dismisses the
 * dialog and puts previewBitmap into sourceImage. The picture passes between the steps through the
 * activity's fields, not through the task's result value.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

final class ApplyFilterTask extends AsyncTask {
    private AddStickerActivity activity;
    private com.zomato.photofilters.imageprocessors.Filter filter;

    public ApplyFilterTask(AddStickerActivity topActivity, com.zomato.photofilters.imageprocessors.Filter selectedFilter) {
        this.activity = topActivity;
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Please wait...");
        this.filter = selectedFilter;
    }

    protected final void onPreExecute() {
        this.activity.progressDialog.show();
    }

    /**
     * Runs on a worker thread. previewBitmap is written here and read in onPostExecute, which
     * AsyncTask runs on the main thread after this method returns. The first filter built by
     * FilterLoader gets its name from a string resource, and processing is skipped only for a name
     * exactly equal to "Struck".
     */
    protected final Object doInBackground(Object[] params) {
        AddStickerActivity topActivity = this.activity;
        com.zomato.photofilters.imageprocessors.Filter currentFilter = this.filter;
        // With a null filter, a null name, or the name "Struck", the preview stays unfiltered; before
        // OnClickEffect has loaded the picture there is no preview.
        topActivity.previewBitmap = topActivity.filteredBitmap == null ? null : Bitmap.createBitmap(topActivity.filteredBitmap);
        if (!(topActivity.previewBitmap == null || currentFilter == null)) {
            if (currentFilter.getName() != null && !currentFilter.getName().equals("Struck")) {
                topActivity.previewBitmap = currentFilter.processFilter(topActivity.previewBitmap);
            }
        }
        // The result is always true, so whether onPostExecute updates the image depends only on
        // previewBitmap being non-null.
        return Boolean.valueOf(true);
    }

    protected final void onPostExecute(Object result) {
        boolean isSuccess = ((Boolean) result).booleanValue();
        this.activity.progressDialog.dismiss();
        // With no loaded picture, previewBitmap is null and sourceImage keeps whatever it showed
        // before.
        if (isSuccess && this.activity.previewBitmap != null) {
            this.activity.sourceImage.setImageBitmap(this.activity.previewBitmap);
        }
    }
}

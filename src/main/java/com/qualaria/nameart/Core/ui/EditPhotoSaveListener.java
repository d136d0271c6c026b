/*
 * Clears the photo editor's selection, then starts an EditPhotoSaveTask with save set to true on
 * the default AsyncTask executor.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class EditPhotoSaveListener implements View.OnClickListener {
    private EditPhotoActivity activity;

    EditPhotoSaveListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.photoEditor.clearSelection();
        new EditPhotoSaveTask(activity, true).execute();
    }
}

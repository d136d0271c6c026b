/*
 * Handles the choice from the collage exit dialog. The save id clears the editor's photo view,
 * hides its tools and starts SaveCollageTask on the thread pool. The discard id closes the
 * collage, and any other id does nothing.
 */
package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;

import com.qualaria.nameart.editor.ValueListener;
import com.mocolara.colorsplasheffectspro.R;

final class CollageDialogListener implements ValueListener {
    private MainPhotoCollage collage;

    CollageDialogListener(MainPhotoCollage collage) {
        this.collage = collage;
    }

    @Override
    public final void onValueChanged(int select) {
        if (select == R.id.save) {
            // Selection and borders are cleared before the task constructor calls clearPhotoView.
            this.collage.editor.clearPhotoView();
            this.collage.editor.hideTools();
            new SaveCollageTask(this.collage, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else if (select == R.id.discard) {
            this.collage.finish();
        }
    }
}

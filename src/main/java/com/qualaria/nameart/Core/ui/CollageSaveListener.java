/*
 * On click, clears the collage editor's photo view and hides its tools, then starts
 * SaveCollageTask on AsyncTask's thread pool executor.
 */
package com.qualaria.nameart.Core.ui;

import android.os.AsyncTask;
import android.view.View;

final class CollageSaveListener implements View.OnClickListener {
    private MainPhotoCollage collage;

    CollageSaveListener(MainPhotoCollage collage) {
        this.collage = collage;
    }

    @Override
    public final void onClick(View view) {
        this.collage.editor.clearPhotoView();
        this.collage.editor.hideTools();
        new SaveCollageTask(this.collage, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}

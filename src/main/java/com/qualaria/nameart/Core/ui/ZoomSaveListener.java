/*
 * On click, captures foregroundContainer as a bitmap on the main thread and hands that bitmap to
 * ZoomImageActivity.startSave.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class ZoomSaveListener implements View.OnClickListener {
    private ZoomImageActivity app;

    ZoomSaveListener(ZoomImageActivity zoomImageActivity) {
        this.app = zoomImageActivity;
    }

    @Override
    public final void onClick(View v) {
        ZoomImageActivity.startSave(this.app, ZoomImageActivity.captureViewBitmap(this.app.foregroundContainer));
    }
}

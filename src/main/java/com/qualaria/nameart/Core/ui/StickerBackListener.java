/*
 * Finishes StickerActivity when its back view is clicked.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class StickerBackListener implements View.OnClickListener {
    private StickerActivity activity;

    StickerBackListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}

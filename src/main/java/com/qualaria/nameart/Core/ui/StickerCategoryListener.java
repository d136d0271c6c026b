/*
 * Bridges the category strip's selection callback to the sticker screen, holding the activity so
 * the static showCategory knows which screen to update.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.View.customView.OnPositionSelectedListener;

final class StickerCategoryListener implements OnPositionSelectedListener {
    private StickerActivity activity;

    StickerCategoryListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionSelected(int position) {
        // Forwards the selected position to StickerActivity.showCategory.
        StickerActivity.showCategory(this.activity, position);
    }
}

package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.View.customView.OnPositionSelectedListener;

final class StickerItemListener implements OnPositionSelectedListener {
    private StickerActivity activity;

    StickerItemListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionSelected(int position) {
        // Forwards the selected position to StickerActivity.access$3000.
        StickerActivity.access$3000(this.activity, position);
    }
}

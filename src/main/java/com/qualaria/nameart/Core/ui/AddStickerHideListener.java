package com.qualaria.nameart.Core.ui;

import android.view.View;

final class AddStickerHideListener implements View.OnClickListener {
    private AddStickerActivity activity;

    AddStickerHideListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 8 is View.GONE, so the filter panel also gives up its layout space.
        this.activity.filterPanel.setVisibility(8);
    }
}

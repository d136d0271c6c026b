package com.qualaria.nameart.Core.ui;

import android.view.View;

final class AddStickerHideListener implements View.OnClickListener {
    private AddStickerActivity activity;

    AddStickerHideListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // GONE, unlike INVISIBLE, also gives up the filter panel's layout space.
        this.activity.filterPanel.setVisibility(View.GONE);
    }
}

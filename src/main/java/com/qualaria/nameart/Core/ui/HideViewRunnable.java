/*
 * Hides the sticker activity's filterPanel. It uses GONE rather than INVISIBLE, so the panel also
 * stops taking up layout space.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class HideViewRunnable implements Runnable {
    private AddStickerActivity activity;

    HideViewRunnable(AddStickerActivity topActivity) {
        this.activity = topActivity;
    }

    public final void run() {
        this.activity.filterPanel.setVisibility(View.GONE);
    }
}

/*
 * Handles the watch-video dialog's choice. Because of the &&, showVideo is only called for the
 * watchVideo id. If it returns false, AdLauncher is initialized with the activity and a retry
 * message is shown.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.editor.ValueListener;
import com.mocolara.colorsplasheffectspro.R;
import landelix.ads.util.AdLauncher;

final class WatchVideoListener implements ValueListener {
    private StickerItemClickListener clickListener;

    WatchVideoListener(StickerItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onValueChanged(int select) {
        if (select == R.id.watchVideo && !this.clickListener.activity.app.showVideo()) {
            AdLauncher.initialize(this.clickListener.activity);
            AdLauncher.showMessage("Cannot load video! Please try again");
        }
    }
}

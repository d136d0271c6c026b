/*
 * When the gift animation in a ConfirmSaveDialog ends, this callback starts loading the ad in that
 * dialog's ad layout.
 */
package com.qualaria.nameart.View.customView;

import landelix.ads.component.GiftAnimationCallback;

final class AdsComponentListener implements GiftAnimationCallback {
    private ConfirmSaveDialog dialog;

    AdsComponentListener(ConfirmSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGiftAnimationEnd() {
        this.dialog.adsLayout.loadAd();
    }
}

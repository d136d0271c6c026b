/*
 * Ad callback for ConfirmSaveDialog's ad layout: a failed load resets the dialog's gift animation
 * when there is one, and a successful load needs no action here.
 */
package com.qualaria.nameart.View.customView;

import landelix.ads.callback.AdCallback;

class NativeAdListener implements AdCallback {
    private ConfirmSaveDialog dialog;

    NativeAdListener(ConfirmSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed() {
        if (this.dialog.animationLayout != null) {
            this.dialog.animationLayout.resetGift();
        }

    }
}

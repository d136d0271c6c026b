package com.qualaria.nameart.Core.ui;

import android.support.c.a.g;

import landelix.ads.mediation.RewardedCallback;

final class UnlockAdListener implements RewardedCallback {
    private StickerActivity activity;

    UnlockAdListener(StickerActivity activity) {
        this.activity = activity;
    }

    /**
     * A new video is requested when none is available and after the ad closes.
     */
    @Override
    public final void onNoAdAvailable() {
        this.activity.app.loadVideo();
    }

    @Override
    public final void onRewarded() {
        // Stores the unlock and its time, and unlocks stickers at once.
        g.a("WatchToUnlock", Boolean.valueOf(true));
        g.a("LastTimeUnlock", Long.valueOf(System.currentTimeMillis()));
        this.activity.stickersLoaded = true;
    }

    @Override
    public final void onAdClosed() {
        this.activity.app.loadVideo();
    }
}

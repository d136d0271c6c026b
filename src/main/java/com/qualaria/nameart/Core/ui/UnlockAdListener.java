/*
 * Reacts to rewarded-video events. A reward stores WatchToUnlock as true and the current time as
 * LastTimeUnlock, and marks the stickers as loaded. When no ad is available, or the ad is closed,
 * the app is asked to load another video.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.util.SharedHelper;

import landelix.ads.mediation.RewardedCallback;

final class UnlockAdListener implements RewardedCallback {
    private StickerActivity activity;

    UnlockAdListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoAdAvailable() {
        this.activity.app.loadVideo();
    }

    @Override
    public final void onRewarded() {
        SharedHelper.put("WatchToUnlock", Boolean.valueOf(true));
        SharedHelper.put("LastTimeUnlock", Long.valueOf(System.currentTimeMillis()));
        this.activity.stickersLoaded = true;
    }

    @Override
    public final void onAdClosed() {
        this.activity.app.loadVideo();
    }
}

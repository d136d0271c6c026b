/*
 * Interstitial callback for MainActivity: a fallback shows adController's fallback, and an
 * unavailable ad triggers a fresh loadAd, but only when adController exists.
 */
package com.qualaria.nameart.Core.ui;

import landelix.ads.mediation.InterstitialCallback;

final class MainAdCallback implements InterstitialCallback
{
    private MainActivity activity;

    @Override
    public final void onAdFallback()
    {
        activity.adController.showFallback();
    }

    @Override
    public final void onAdUnavailable()
    {
        if (activity.adController != null)
        {
            activity.adController.loadAd();
        }
    }

    MainAdCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}

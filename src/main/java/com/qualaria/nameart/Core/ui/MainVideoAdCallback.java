/*
 * Reacts to an ad-load result in MainActivity. Both outcomes initialise AdLauncher, fetch
 * recommended apps and top ads, and refresh the app's ads, so that setup runs whether or not the
 * ad loaded. Only success also loads adController.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.util.SharedHelper;

import landelix.ads.callback.AdCallback;
import landelix.ads.util.AdLauncher;

final class MainVideoAdCallback implements AdCallback
{
    private MainActivity activity;

    @Override
    public final void onAdLoaded()
    {
        // Keep these four calls in step with onAdFailed, which repeats them.
        AdLauncher.initialize(activity);
        SharedHelper.fetchRecommendedApps(activity);
        SharedHelper.fetchTopAds(activity);
        activity.app.refreshAds();
        // Loads adController only when it exists and is not already loaded, then
        // stores "IsLoadedVideo" as true.
        if (activity.adController != null && !activity.adController.isReady())
        {
            activity.adController.load();
            SharedHelper.put("IsLoadedVideo", Boolean.valueOf(true));
        }
    }

    @Override
    public final void onAdFailed()
    {
        AdLauncher.initialize(activity);
        SharedHelper.fetchRecommendedApps(activity);
        SharedHelper.fetchTopAds(activity);
        activity.app.refreshAds();
    }

    MainVideoAdCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}

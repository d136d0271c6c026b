package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.util.SharedHelper;

import com.qualaria.nameart.View.Object.AppConstants;

import landelix.ads.mediation.AdsApplication;
import landelix.ads.util.NotificationHelper;

/**
 * The application: gives SharedHelper its Context, creates the notification channel, holds the content-update URL and
 * counts the user's actions towards the next interstitial.
 */
public class NameArtApplication extends AdsApplication {
    public static String configUrl = AppConstants.serverAddress + "/data?type=config";

    @Override
    public void onCreate() {
        super.onCreate();
        SharedHelper.context = this;
        NotificationHelper.createChannel(this);
    }

    /** Adds weight to the action count; once it reaches the configured "ACTION_COUNT" an interstitial is shown. */
    public void trackAction(int weight) {
        int count = SharedHelper.getInt("CURRENT_COUNT", this) + weight;
        if (count >= SharedHelper.getInt("ACTION_COUNT", this)) {
            count = 0;
            showAds();
        }
        SharedHelper.put("CURRENT_COUNT", count, this);
    }
}

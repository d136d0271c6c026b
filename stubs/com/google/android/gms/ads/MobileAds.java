// Stand-in for Google Mobile Ads' MobileAds: the rewarded video instance.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
	private static RewardedVideoAd ad;

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		if (ad == null) ad = new RewardedVideoAd();
		return ad;
	}
}

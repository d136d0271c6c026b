package landelix.ads.util;

import android.content.Context;

import landelix.ads.config.AdConfig;

/** Whether the ad library may show ads: AdConfig.enabled. */
public final class AdSettings {

	private static AdSettings instance;

	public static AdSettings getInstance(Context context) {
		if (instance == null) {
			instance = new AdSettings();
		}
		return instance;
	}

	public boolean isEnabled() {
		return AdConfig.enabled;
	}
}

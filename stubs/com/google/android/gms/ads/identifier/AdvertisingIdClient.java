// Stand-in for Google Play services' AdvertisingIdClient: no Play services here, so it reports them missing.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdClient {
	public static final class Info {
		public String getId() { return null; }
		public boolean isLimitAdTrackingEnabled() { return true; }
	}

	public static Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		throw new GooglePlayServicesNotAvailableException(1);
	}
}

// Stand-in for Google Mobile Ads' AdRequest; Builder.a() = build().
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		public AdRequest a() {
			return new AdRequest();
		}
	}
}

// Stand-in for Facebook Audience Network's NativeAdView: renders a plain placeholder view of the type's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeAdView {
	public enum Type {
		HEIGHT_300(300);
		final int dp;
		Type(int dp) { this.dp = dp; }
	}

	/**
	 * Ignores the ad, unlike the library's render, which shows its content.
	 */
	public static View render(Context context, NativeAd ad, Type type) {
		TextView v = new TextView(context);
		v.setText("Ad");
		v.setGravity(Gravity.CENTER);
		v.setTextColor(Color.DKGRAY);
		v.setBackgroundColor(Color.LTGRAY);
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (type.dp * context.getResources().getDisplayMetrics().density)));
		return v;
	}
}

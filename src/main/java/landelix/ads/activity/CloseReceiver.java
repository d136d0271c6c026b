/*
 * A broadcast receiver that finishes the given web-view activity on any broadcast it receives,
 * without looking at the intent or its action.
 */
package landelix.ads.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CloseReceiver extends BroadcastReceiver {
	
	private WebViewActivity wvActivity;
	
	CloseReceiver(WebViewActivity wvActivity) {
		this.wvActivity = wvActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		wvActivity.finish();
	}

}

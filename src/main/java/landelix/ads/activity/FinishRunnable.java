/*
 * A Runnable whose only effect, when run, is to finish the given web-view activity.
 */
package landelix.ads.activity;

final class FinishRunnable implements Runnable {
	
	private WebViewActivity wvActivity;
	
	FinishRunnable(WebViewActivity wvActivity) {
		this.wvActivity = wvActivity;
	}

	@Override
	public final void run() {
		wvActivity.finish();
	}

}

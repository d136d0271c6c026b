// Stand-in for Chartboost SDK's progress notifier: tells the listener how the downloads ended.
package com.chartboost.sdk.request;

final class ProgressNotifier implements Runnable {
	private final ProgressListener listener;
	private final boolean success;
	private final int elapsedMs, retries;

	ProgressNotifier(ProgressListener listener, boolean success, int elapsedMs, int retries) {
		this.listener = listener;
		this.success = success;
		this.elapsedMs = elapsedMs;
		this.retries = retries;
	}

	@Override
	public void run() { listener.onComplete(success, elapsedMs, retries); }
}

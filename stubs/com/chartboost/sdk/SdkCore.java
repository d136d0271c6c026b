// Stand-in for Chartboost SDK's core settings: the delegate and the reload flag; Config holds the auto-cache flag.
package com.chartboost.sdk;

public final class SdkCore {
	public interface Delegate {
		void onStarted(String location);
		void onStopped();
	}

	public static class Config { public boolean autoCache; }

	public static Delegate delegate;
	public static boolean alwaysReload;
}

// Stand-in for Chartboost's delegate: the rewarded video's cache, dismiss and complete callbacks.
package com.chartboost.sdk;

public class ChartboostDelegate {
	public void didCacheRewardedVideo(String location) {}
	public void didDismissRewardedVideo() {}
	public void didCompleteRewardedVideo(int reward) {}
}

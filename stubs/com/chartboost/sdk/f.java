// Stand-in for Chartboost's delegate (scrambled: a(String)=didCacheRewardedVideo, a()=didDismiss,
// a(int)=didCompleteRewardedVideo).
package com.chartboost.sdk;

public class f {
	public void a(String location) {}
	public void a() {}
	public void a(int reward) {}
}

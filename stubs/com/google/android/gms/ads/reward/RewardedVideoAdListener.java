// Stand-in for Google Mobile Ads' RewardedVideoAdListener: a() loaded, b() opened, c() started, d() closed,
// a(RewardItem) rewarded, e() left application, a(int) failed to load, f() completed.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void a();
	void b();
	void c();
	void d();
	void a(RewardItem item);
	void e();
	void a(int errorCode);
	void f();
}

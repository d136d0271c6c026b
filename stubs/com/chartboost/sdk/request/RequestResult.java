// Stand-in for Chartboost SDK's network request timing.
package com.chartboost.sdk.request;

public class RequestResult {
	public long waitNanos, processNanos;
}

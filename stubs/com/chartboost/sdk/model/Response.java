// Stand-in for Chartboost SDK's ad response state.
package com.chartboost.sdk.model;

public class Response {
	public static class Meta { public int type; }

	public int state, source;
	public Meta meta = new Meta();
	public boolean finished;
}

// Stand-in for Chartboost SDK's UI message: a target, a code and a response.
package com.chartboost.sdk;

import com.chartboost.sdk.model.Response;

public final class Message {
	public final Object target;
	public final int what;
	public Response response;

	public Message(Object target, int what) {
		this.target = target;
		this.what = what;
	}
}

// Stand-in for Chartboost SDK's ad response listener.
package com.chartboost.sdk.model;

public interface ResponseListener {
	void onResponse(Response response);
	void onLoad();
	void onComplete(Response response);
	void onError(Response response, ImpressionError error);
}

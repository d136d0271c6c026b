// Stand-in for Chartboost SDK's network request callback.
package com.chartboost.sdk.request;

import com.chartboost.sdk.model.RequestError;

import org.json.JSONObject;

public interface RequestCallback {
	void onSuccess(RequestResult result, JSONObject body);
	void onFailure(RequestResult result, RequestError error);
}

// Stand-in for Chartboost SDK's request error.
package com.chartboost.sdk.model;

public final class RequestError {
	public final ErrorCode code;
	public final String message;

	public RequestError(ErrorCode code, String message) {
		this.code = code;
		this.message = message;
	}
}

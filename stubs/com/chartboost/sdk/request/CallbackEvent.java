// Stand-in for Chartboost SDK's callback event kind and state.
package com.chartboost.sdk.request;

public class CallbackEvent {
	public int type, state;
}

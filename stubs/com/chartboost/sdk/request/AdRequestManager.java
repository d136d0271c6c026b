// Stand-in for Chartboost SDK's ad request manager: keeps the requested locations and the state of each request.
package com.chartboost.sdk.request;

import com.chartboost.sdk.SdkCore;
import com.chartboost.sdk.model.ImpressionError;
import com.chartboost.sdk.model.ParsedResponse;
import com.chartboost.sdk.model.RequestError;
import com.chartboost.sdk.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class AdRequestManager {
	public interface Callbacks { void dispatch(Response response); }

	public SdkCore.Config config = new SdkCore.Config();
	public RequestEntry current;
	public CallbackEvent event = new CallbackEvent();
	public Callbacks callbacks = r -> {};
	public Executor executor = Runnable::run;
	final Map<String, RequestEntry> requests = new HashMap<>();

	public void start() {}
	public void stop() { requests.clear(); }

	public void load(String location) {
		current = new RequestEntry(requests.size(), location, 0);
		requests.put(location, current);
	}

	public void dismiss(String location) { requests.remove(location); }
	public void fail(String location) { requests.remove(location); }
	public void sendEndpointRequest(RequestEntry r) { r.attempts++; }
	public void getAd(RequestEntry r, ImpressionError error) { r.cancelled = error != null; }
	public static void complete(RequestEntry r) { r.finishedAt = System.currentTimeMillis(); }
	public void onAdGetResponse(RequestEntry r, ParsedResponse response) throws org.json.JSONException { r.response = response; }
	public void onAdGetError(RequestEntry r, RequestError error) { r.cancelled = true; }
	public void onDownloadComplete(RequestEntry r, boolean success, int elapsedMs, int retries) { r.loadMs = elapsedMs; }
}

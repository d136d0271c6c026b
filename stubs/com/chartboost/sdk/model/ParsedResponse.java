// Stand-in for Chartboost SDK's parsed ad response: source kind, body, whether it came from the cache.
package com.chartboost.sdk.model;

import org.json.JSONObject;

public final class ParsedResponse {
	public final int kind;
	public final JSONObject body;
	public final boolean cached;

	public ParsedResponse(int kind, JSONObject body, boolean cached) {
		this.kind = kind;
		this.body = body;
		this.cached = cached;
	}
}

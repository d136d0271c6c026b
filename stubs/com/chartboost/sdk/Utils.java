// Stand-in for Chartboost SDK's view bookkeeping: registers views and clients as they are made.
package com.chartboost.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Utils {
	private static final List<Object> registered = new ArrayList<>();

	public static void init() { registered.clear(); }

	public static <T> T register(T o) {
		registered.add(o);
		return o;
	}
}

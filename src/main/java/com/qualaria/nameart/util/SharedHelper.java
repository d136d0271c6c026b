package com.qualaria.nameart.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mocolara.colorsplasheffectspro.R;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import landelix.ads.data.AdDetail;
import landelix.ads.data.AdItem;
import landelix.ads.util.StringCipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's shared helper: a key/value store (app-wide with the application Context, or with a given
 * Context), the payload ciphers, JSON, screen, asset, view and notification helpers; as an instance, one
 * gallery image (its path).
 */
public class SharedHelper {
	/** Application Context of the context-free store; set by the application class. */
	public static Context context;
	public String path;

	private static SharedPreferences prefs(Context c) {
		return c.getSharedPreferences("g", Context.MODE_PRIVATE);
	}

	/** Stores value under key with its type (Boolean, Integer, Long, Float, else its text). */
	public static void put(String key, Object value) {
		store(key, value, context);
	}

	/** The stored value with its type, or def. */
	public static Object get(String key, Object def) {
		Object v = prefs(context).getAll().get(key);
		return v == null ? def : v;
	}

	private static void store(String key, Object v, Context c) {
		SharedPreferences.Editor e = prefs(c).edit();
		if (v instanceof Boolean) e.putBoolean(key, (Boolean) v);
		else if (v instanceof Integer) e.putInt(key, (Integer) v);
		else if (v instanceof Long) e.putLong(key, (Long) v);
		else if (v instanceof Float) e.putFloat(key, (Float) v);
		else e.putString(key, v == null ? null : String.valueOf(v));
		e.apply();
	}

	public static void put(String key, long v, Context c) { store(key, v, c); }
	public static void put(String key, boolean v, Context c) { store(key, v, c); }
	public static void put(String key, int v, Context c) { store(key, v, c); }
	public static void put(String key, String v, Context c) { store(key, v, c); }

	/** The string under key, "" when missing. */
	public static String getString(String key, Context c) { return prefs(c).getString(key, ""); }
	public static int getInt(String key, Context c) { return prefs(c).getInt(key, 0); }
	public static boolean getBoolean(String key, Context c) { return prefs(c).getBoolean(key, false); }

	// Fixed keys
	public static void setLastTimeInApp(Context c, long t) { store("LastTimeInApp", t, c); }
	public static long getLastTimeInApp(Context c) { return prefs(c).getLong("LastTimeInApp", 0); }
	public static void setLogGgSuccess(Context c, boolean ok) { store("LogGGSuccess", ok, c); }
	public static long getLastRatePromptTime(Context c) { return prefs(c).getLong("LatTime", 0); }
	public static void setDeltaTimeInApp(Context c, int minutes) { store("DeltaTimeInApp", minutes, c); }
	public static void setLastTimeConfig(Context c, long t) { store("LastTimeConfig", t, c); }
	public static void setRecommendData(Context c, String body) { store("Save_Recomment", body, c); }
	public static void setTopAdsData(Context c, String data) { store("TOOP_MAX", data, c); }
	public static void setSenderId(Context c, String id) { store("SENDER_ID", id, c); }
	public static void setToken(Context c, String token) { store("TOKEN", token, c); }
	public static void setDurationDeltaShowAds(Context c, int v) { store("duration_delta_show_ads", v, c); }
	public static void setDurationShowAds(Context c, int v) { store("duration_show_ads", v, c); }

	// Per-index weights and show counts: in-app (interstitial) and video
	public static void setInAppWeight(Context c, int i, int w) { store("InAppWeight" + i, w, c); }
	public static int getInAppWeight(Context c, int i) { return getInt("InAppWeight" + i, c); }
	public static void setInAppCount(Context c, int i, int n) { store("InAppCount" + i, n, c); }
	public static int getInAppCount(Context c, int i) { return getInt("InAppCount" + i, c); }
	public static void setVideoWeight(Context c, int i, int w) { store("VideoWeight" + i, w, c); }
	public static int getVideoWeight(Context c, int i) { return getInt("VideoWeight" + i, c); }
	public static void setVideoCount(Context c, int i, int n) { store("VideoCount" + i, n, c); }
	public static int getVideoCount(Context c, int i) { return getInt("VideoCount" + i, c); }
	public static void setKitidiWeight(Context c, int i, int w) { store("KitidiWeight" + i, w, c); }

	/** The text under key in the JSON object json, null when missing. */
	public static String getJsonString(String json, String key) throws JSONException {
		return new JSONObject(json).optString(key, null);
	}

	public static int getJsonInt(JSONObject o, String key) {
		return o.optInt(key);
	}

	/** Recommended apps of the (decrypted) recommend data: its "list" array. */
	public static List<AdItem> parseRecommendedApps(String json) throws JSONException {
		JSONArray arr = new JSONObject(json).getJSONArray("list");
		List<AdItem> list = new ArrayList<>();
		for (int n = 0; n < arr.length(); n++) {
			JSONObject o = arr.getJSONObject(n);
			AdItem it = new AdItem();
			it.packageName = o.optString("packageName");
			it.name = o.optString("name");
			it.description = o.optString("description");
			it.iconUrl = o.optString("iconUrl");
			it.rating = (float) o.optDouble("rating", 0);
			list.add(it);
		}
		return list;
	}

	/** Top ads of the (decrypted) top-ads data: its "list" array. */
	public static List<AdDetail> parseTopAds(String json) throws JSONException {
		JSONArray arr = new JSONObject(json).getJSONArray("list");
		List<AdDetail> list = new ArrayList<>();
		for (int n = 0; n < arr.length(); n++) {
			JSONObject o = arr.getJSONObject(n);
			AdDetail d = new AdDetail();
			d.packageName = o.optString("packageName");
			d.title = o.optString("title");
			d.url = o.optString("url");
			d.imageUrl = o.optString("imageUrl");
			list.add(d);
		}
		return list;
	}

	/** Encrypts an ad-server request payload. */
	public static String encryptAdPayload(String s) throws Exception {
		return new StringCipher().encrypt(s);
	}

	/** Decrypts an ad-server payload. */
	public static String decryptAdPayload(String s) throws Exception {
		return new StringCipher().decrypt(s);
	}

	/** Decrypts an app-server payload. */
	public static String decryptAppPayload(String s) throws Exception {
		return new AesDecryptor().decrypt(s);
	}

	/** File name for a URL: hex MD5 of it. */
	public static String fileNameForUrl(String url) {
		try {
			return new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))).toString(16);
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}

	/** Random int from min to max, both included. */
	public static int randomInRange(int min, int max) {
		return ImageUtils.randomInRange(min, max);
	}

	public static DisplayMetrics getDisplayMetrics(Context c) {
		return c.getResources().getDisplayMetrics();
	}

	public static void setViewSize(View v, int width, int height) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.width = width;
		lp.height = height;
		v.setLayoutParams(lp);
	}

	/** Names in an assets folder, null if it can't be listed. */
	public static String[] listAssets(Context c, String dir) {
		try {
			// The folder's own entries, as a device lists them (a test host lists the whole tree).
			java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<>();
			for (String name : c.getAssets().list(dir)) names.add(name.split("/")[0]);
			return names.toArray(new String[0]);
		} catch (IOException e) {
			return null;
		}
	}

	public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener l) {
		ImageUtils.removeLayoutListener(v, l);
	}

	/** Posts a notification on channel "default"; a tap opens target. */
	public static void showNotification(Context c, String title, String text, Bitmap icon, Class<?> target) {
		PendingIntent pi = PendingIntent.getActivity(c, 0, new Intent(c, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder nb = new NotificationCompat.Builder(c, "default")
				.setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(icon).setContentTitle(title)
				.setContentText(text).setContentIntent(pi).setAutoCancel(true);
		((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1001, nb.build());
	}

	/** Start-up step of the ad library: fetches the recommended apps. */
	public static void fetchRecommendedApps(Context c) {
		landelix.ads.net.task.ThreadPoolManager.getInstance().execute(new landelix.ads.net.task.ServerSyncTask(c, 4));
	}

	/** Start-up step of the ad library: fetches the code data (top ads). */
	public static void fetchTopAds(Context c) {
		landelix.ads.net.task.ThreadPoolManager.getInstance().execute(new landelix.ads.net.task.ServerSyncTask(c, 5));
	}
}

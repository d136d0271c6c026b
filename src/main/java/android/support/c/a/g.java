package android.support.c.a;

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
import com.qualaria.nameart.util.AesDecryptor;
import com.qualaria.nameart.util.ImageUtils;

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
 * gallery image (path a).
 */
public class g {
	/** Application Context of the context-free store; set by the application class. */
	public static Context context;
	public String a;

	private static SharedPreferences p(Context c) {
		return c.getSharedPreferences("g", Context.MODE_PRIVATE);
	}

	/** Stores value under key with its type (Boolean, Integer, Long, Float, else its text). */
	public static void a(String key, Object value) {
		put(key, value, context);
	}

	/** The stored value with its type, or def. */
	public static Object b(String key, Object def) {
		Object v = p(context).getAll().get(key);
		return v == null ? def : v;
	}

	private static void put(String key, Object v, Context c) {
		SharedPreferences.Editor e = p(c).edit();
		if (v instanceof Boolean) e.putBoolean(key, (Boolean) v);
		else if (v instanceof Integer) e.putInt(key, (Integer) v);
		else if (v instanceof Long) e.putLong(key, (Long) v);
		else if (v instanceof Float) e.putFloat(key, (Float) v);
		else e.putString(key, v == null ? null : String.valueOf(v));
		e.apply();
	}

	public static void a(String key, long v, Context c) { put(key, v, c); }
	public static void a(String key, boolean v, Context c) { put(key, v, c); }
	public static void a(String key, int v, Context c) { put(key, v, c); }
	public static void a(String key, String v, Context c) { put(key, v, c); }

	/** The string under key, "" when missing. */
	public static String b(String key, Context c) { return p(c).getString(key, ""); }
	public static int c(String key, Context c) { return p(c).getInt(key, 0); }
	public static boolean d(String key, Context c) { return p(c).getBoolean(key, false); }

	// Fixed keys
	public static void a(Context c, long t) { put("LastTimeInApp", t, c); }
	public static long f(Context c) { return p(c).getLong("LastTimeInApp", 0); }
	public static void a(Context c, boolean ok) { put("LogGGSuccess", ok, c); }
	public static long e(Context c) { return p(c).getLong("LatTime", 0); }
	public static void f(Context c, int minutes) { put("DeltaTimeInApp", minutes, c); }
	public static void b(Context c, long t) { put("LastTimeConfig", t, c); }
	public static void d(Context c, String body) { put("Save_Recomment", body, c); }
	public static void e(Context c, String data) { put("TOOP_MAX", data, c); }
	public static void f(Context c, String id) { put("SENDER_ID", id, c); }
	public static void g(Context c, String token) { put("TOKEN", token, c); }
	public static void g(Context c, int v) { put("duration_delta_show_ads", v, c); }
	public static void h(Context c, int v) { put("duration_show_ads", v, c); }

	// Per-index weights and show counts: in-app (interstitial) and video
	public static void c(Context c, int i, int w) { put("InAppWeight" + i, w, c); }
	public static int e(Context c, int i) { return c("InAppWeight" + i, c); }
	public static void b(Context c, int i, int n) { put("InAppCount" + i, n, c); }
	public static int d(Context c, int i) { return c("InAppCount" + i, c); }
	public static void e(Context c, int i, int w) { put("VideoWeight" + i, w, c); }
	public static int j(Context c, int i) { return c("VideoWeight" + i, c); }
	public static void f(Context c, int i, int n) { put("VideoCount" + i, n, c); }
	public static int k(Context c, int i) { return c("VideoCount" + i, c); }
	public static void d(Context c, int i, int w) { put("KitidiWeight" + i, w, c); }

	/** The text under key in the JSON object json, null when missing. */
	public static String a(String json, String key) throws JSONException {
		return new JSONObject(json).optString(key, null);
	}

	public static int b(JSONObject o, String key) {
		return o.optInt(key);
	}

	/** Recommended apps of the (decrypted) recommend data: its "list" array. */
	public static List<AdItem> i(String json) throws JSONException {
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
	public static List<AdDetail> j(String json) throws JSONException {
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
	public static String k(String s) throws Exception {
		return new StringCipher().encrypt(s);
	}

	/** Decrypts an ad-server payload. */
	public static String l(String s) throws Exception {
		return new StringCipher().decrypt(s);
	}

	/** Decrypts an app-server payload. */
	public static String a(String s) throws Exception {
		return new AesDecryptor().decrypt(s);
	}

	/** File name for a URL: hex MD5 of it. */
	public static String c(String url) {
		try {
			return new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))).toString(16);
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}

	/** Random int from min to max, both included. */
	public static int c(int min, int max) {
		return ImageUtils.randomInRange(min, max);
	}

	public static DisplayMetrics a(Context c) {
		return c.getResources().getDisplayMetrics();
	}

	public static void a(View v, int width, int height) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.width = width;
		lp.height = height;
		v.setLayoutParams(lp);
	}

	/** Names in an assets folder, null if it can't be listed. */
	public static String[] a(Context c, String dir) {
		try {
			// The folder's own entries, as a device lists them (a test host lists the whole tree).
			java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<>();
			for (String name : c.getAssets().list(dir)) names.add(name.split("/")[0]);
			return names.toArray(new String[0]);
		} catch (IOException e) {
			return null;
		}
	}

	public static void a(View v, ViewTreeObserver.OnGlobalLayoutListener l) {
		ImageUtils.removeLayoutListener(v, l);
	}

	/** Posts a notification on channel "default"; a tap opens target. */
	public static void a(Context c, String title, String text, Bitmap icon, Class<?> target) {
		PendingIntent pi = PendingIntent.getActivity(c, 0, new Intent(c, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder nb = new NotificationCompat.Builder(c, "default")
				.setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(icon).setContentTitle(title)
				.setContentText(text).setContentIntent(pi).setAutoCancel(true);
		((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1001, nb.build());
	}

	/** Start-up step of the ad library: fetches the recommended apps. */
	public static void j(Context c) {
		landelix.ads.net.task.ThreadPoolManager.getInstance().execute(new landelix.ads.net.task.ServerSyncTask(c, 4));
	}

	/** Start-up step of the ad library: fetches the code data (top ads). */
	public static void k(Context c) {
		landelix.ads.net.task.ThreadPoolManager.getInstance().execute(new landelix.ads.net.task.ServerSyncTask(c, 5));
	}
}

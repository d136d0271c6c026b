package landelix.ads.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import com.qualaria.nameart.util.SharedHelper;
import android.support.v4.app.ActivityCompat;

import java.util.Locale;

/** Store, link, SMS, call and share intents; app, device and permission facts. */
public final class AdUtils {

	private static String appVersion;

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** The store page of pkg: the store app, else its web page. */
	public static void openMarket(Context context, String pkg) {
		try {
			start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
		} catch (ActivityNotFoundException e) {
			start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
		}
	}

	/** Opens a link, or the store page when given a package name. */
	public static void openLink(Context context, String urlOrPkg) {
		if (!urlOrPkg.contains("://")) {
			openMarket(context, urlOrPkg);
			return;
		}
		try {
			start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(urlOrPkg)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void sendSms(Context context, String body, String number) {
		try {
			start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)).putExtra("sms_body", body));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void makeCall(Context context, String number) {
		try {
			start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void share(Context context, String title, String msg) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, msg);
		start(context, Intent.createChooser(send, title));
	}

	/** ms as mm:ss, e.g. 65000 gives "01:05". */
	public static String formatTime(int ms) {
		int s = ms / 1000;
		return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
	}

	public static boolean isAppInstalled(String pkg, Context context) {
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The install campaign source (utm_source of the stored referrer), null when unknown. */
	public static String getSource(Context context) {
		return Uri.parse("?" + SharedHelper.getString("Referer", context)).getQueryParameter("utm_source");
	}

	/** No advertising-id service runs here, so the id is "". */
	public static String getAdvertisingId() {
		return "";
	}

	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
		if (appVersion == null) {
			refreshPackageInfo(context);
		}
		return appVersion;
	}

	public static String getInstaller(Context context) {
		String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		return installer == null ? "" : installer;
	}

	/** Rereads the installed version. */
	public static void refreshPackageInfo(Context context) throws PackageManager.NameNotFoundException {
		appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	/** The broadcast a promotion notification sends when swiped away. */
	public static Intent createReceiverIntent(Context context, int id, boolean clicked, String pkg) {
		return new Intent(pkg + ".NOTIFICATION_DELETED").setPackage(pkg).putExtra("ID", id).putExtra("CLICKED", clicked);
	}

	public static boolean hasPermissions(Context context, String[] permissions) {
		for (String p : permissions) {
			if (ActivityCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * False while a permission is neither granted nor explained, which is before the first request and
	 * after "don't ask again".
	 */
	public static boolean canRequestPermissions(Activity activity, String[] permissions) {
		for (String p : permissions) {
			if (ActivityCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED
					&& !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
				return false;
			}
		}
		return true;
	}

	/** Stores the device id the ad server requests carry, once. */
	public static void onPermissionsGranted(Activity activity) {
		if (SharedHelper.getString("device_id", activity).equals("")) {
			String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			SharedHelper.put("device_id", id == null ? "" : id, activity);
		}
	}
}

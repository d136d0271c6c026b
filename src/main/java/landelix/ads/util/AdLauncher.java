package landelix.ads.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import com.qualaria.nameart.util.SharedHelper;
import android.widget.Toast;

import com.qualaria.nameart.View.customView.Padding;

import java.util.ArrayList;

import landelix.ads.activity.TopActivity;
import landelix.ads.callback.AdCallback;
import landelix.ads.callback.DialogCallback;
import landelix.ads.dialog.GiftDialog;
import landelix.ads.net.task.ServerSyncTask;
import landelix.ads.net.task.ThreadPoolManager;

/** Entry points of the ad library: messages, dialogs, promotions and the first server sync. */
public class AdLauncher {

	private static Context context;

	public static void initialize(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/** A short toast; initialize first. */
	public static void showMessage(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showDialog(Activity activity, String message, String title, String positive, String negative,
			DialogCallback onPositive, DialogCallback onNegative) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(positive, new DialogCallbackListener(onPositive))
				.setNegativeButton(negative, new DialogCallbackListener(onNegative)).show();
	}

	/** The top-ads pager. */
	public static void showTopAd(Context ctx) {
		Intent intent = new Intent(ctx, TopActivity.class);
		if (!(ctx instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ctx.startActivity(intent);
	}

	public static void showMoreApps(Context ctx) {
		showTopAd(ctx);
	}

	/** The gift box with its native ad. */
	public static void showPromotion(Activity activity, int type) {
		new GiftDialog(activity).show();
	}

	/**
	 * Starts the server sync: the install report until one succeeded, then the config fetch; the
	 * callback hears how the fetch ended.
	 */
	public static void loadVideoAd(Activity activity, AdCallback callback) {
		initialize(activity);
		AdUtils.onPermissionsGranted(activity);
		ThreadPoolManager.getInstance().execute(new ServerSyncTask(activity.getApplicationContext(),
				SharedHelper.getBoolean("INSTALL_SUCCESS", activity) ? 1 : 0, callback));
	}

	/** The collage layouts' mode numbers: row f - 1 holds the modes of family f, whose layouts have f cells. */
	static final int[][] FRAME_MODES = {{1}, {2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 14, 15},
			{16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 25, 28}, {30, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 43},
			{49, 50, 51, 52, 53, 54, 55, 56, 57, 108, 109, 110}, {58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69},
			{72, 73, 74, 75, 76, 77, 78, 111, 112, 113, 114, 115}, {79, 80, 81, 82, 83, 84, 85, 86, 116, 117, 118, 119},
			{87, 88, 89, 90, 91, 92, 93, 120, 121, 122, 123, 124}};
	private static final float[] FRAME_SPLITS = {0.5f, 1 / 3f, 2 / 3f, 0.25f, 0.75f, 0.4f};

	/**
	 * The cells of collage layout mode in a w x h picture, each a Padding read as left = width,
	 * right = height, bottom = x, top = y. The k-th layout of a family first splits the width
	 * (even k) or the height (odd k) at FRAME_SPLITS[k / 2]; an unknown mode has no cells.
	 */
	public static ArrayList<Padding> getFrameRects(int mode, int w, int h) {
		ArrayList<Padding> rects = new ArrayList<>();
		for (int f = 0; f < FRAME_MODES.length; f++) {
			for (int k = 0; k < FRAME_MODES[f].length; k++) {
				if (FRAME_MODES[f][k] == mode) {
					splitCells(rects, f + 1, 0, 0, w, h, k % 2 == 0, FRAME_SPLITS[k / 2]);
				}
			}
		}
		return rects;
	}

	/** Gives n / 2 cells to the first part of the area and the rest to the second, then splits each part the other way. */
	private static void splitCells(ArrayList<Padding> rects, int n, float x, float y, float w, float h, boolean byWidth, float part) {
		if (n == 1) {
			float gap = Math.min(w, h) / 40 + 1;
			int left = (int) (x + gap), top = (int) (y + gap);
			rects.add(new Padding(0, (int) (x + w - gap) - left, top, (int) (y + h - gap) - top, left));
			return;
		}
		int a = n / 2, b = n - a;
		if (byWidth) {
			splitCells(rects, a, x, y, w * part, h, false, (a / 2) / (float) a);
			splitCells(rects, b, x + w * part, y, w * (1 - part), h, false, (b / 2) / (float) b);
		} else {
			splitCells(rects, a, x, y, w, h * part, true, (a / 2) / (float) a);
			splitCells(rects, b, x, y + h * part, w, h * (1 - part), true, (b / 2) / (float) b);
		}
	}
}

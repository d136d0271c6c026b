/*
 * Shows a reminder notification when a broadcast arrives, choosing its text at random from the
 * "msg" array in the JSON stored under "notify" through SharedHelper. It falls back to the
 * built-in message whenever that JSON cannot be parsed or the array is absent or empty. The title
 * is the app name, the large icon is the launcher icon, and MainActivity is passed as the target
 * class.
 */
package com.qualaria.nameart.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.qualaria.nameart.util.SharedHelper;

import com.qualaria.nameart.Core.ui.MainActivity;
import com.mocolara.colorsplasheffectspro.R;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemindReciever extends BroadcastReceiver {
	/**
	 * Only messages[0] is ever shown.
	 */
	private final String[] messages = {
			"Let's start our beautiful journey!", "Let's start our beautiful journey!",
			"You haven't open me for a long time, click to open now,:)"
	};

	@Override
	public void onReceive(Context context, Intent intent) {

		String notifyString = (String) SharedHelper.get("notify", "");
		JSONArray array = null;
		try {
			JSONObject notify = new JSONObject(notifyString);
			notify = notify.getJSONObject("notify");

			if (notify != null) {

				// getInt throws when "d", "h" or "s" is missing or not a number, which leaves
				// array null and forces the built-in message.
				notify.getInt("d");
				notify.getInt("h");
				notify.getInt("s");
				array = notify.getJSONArray("msg");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		Bitmap large_icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
		String title = context.getString(R.string.app_name);
		if (array == null || array.length() <= 0) {
			SharedHelper.showNotification(context, title, messages[0], large_icon, MainActivity.class);
		}else {
			Random rand = new Random();
			// nextInt returns a value from 0 to length minus 1, so the index is always within the
			// array.
			int index = rand.nextInt(array.length());
            if (index < array.length()) {
                try {
                    String content = array.getString(index);
                    SharedHelper.showNotification(context, title, content, large_icon, MainActivity.class);
                } catch (JSONException e) {
                    // If the chosen entry cannot be read as a string, the built-in message is
                    // shown instead.
                    SharedHelper.showNotification(context, title, messages[0], large_icon, MainActivity.class);
                    e.printStackTrace();
                }
            }
        }
	}

}

/*
 * Fetches an optional image off the main thread and then builds and posts one notification from
 * it. doInBackground returns the scaled bitmap or null. onPostExecute runs on the main thread and
 * falls back to the launcher icon when the result is null. A tap opens WebViewActivity with the
 * stored url, and a swipe-away sends a broadcast built by AdUtils. The fixed id 1000 means each
 * new notification replaces the previous one.
 */
package landelix.ads.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.mocolara.colorsplasheffectspro.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import landelix.ads.activity.WebViewActivity;
import com.qualaria.nameart.util.SharedHelper;

/**
 * The raw AsyncTask type is used, so the background result reaches onPostExecute as Object and has
 * to be cast back to Bitmap.
 */
final class NotificationTask extends AsyncTask {
  private Context context;
  private String title;
  private String text;
  private String url;
  private String imageUrl;
  private boolean autoCancel = false;

  @Override
  protected final Object doInBackground(Object[] params) {
    // Runs on a worker thread; whatever this returns, including null, is passed to onPostExecute.
    return downloadBitmap();
  }

  @Override
  protected final void onPostExecute(Object result) {
    Bitmap largeIcon = (Bitmap) result;
    super.onPostExecute(largeIcon);

    // Large icon
    if (largeIcon == null) {
      // Use generic icon
      largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_default);
    }

    final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");

    builder.setContentTitle(title);
    // Passes the index range 0 to length minus 1 (0 to 7 for eight icons) to randomInRange, so
    // each post may show a different small icon.
    builder.setSmallIcon(NotificationHelper.notifyIcons[SharedHelper.randomInRange(0, NotificationHelper.notifyIcons.length - 1)]);
    builder.setLargeIcon(largeIcon);
    builder.setContentText(text);

    int defaults = Notification.DEFAULT_VIBRATE;
    int flags = 0;
    // Both branches apply vibrate as the default. Auto-cancel makes a tap dismiss the
    // notification, while the else branch makes it ongoing so a swipe does not remove it.
    if (this.autoCancel) {
      builder.setDefaults(defaults);
      builder.setAutoCancel(true);
      builder.setOngoing(false);
    } else {
      // This flag is held in a local and OR-ed into notification.flags after build(), because the
      // builder is never given it.
      flags |= Notification.FLAG_NO_CLEAR;
      builder.setDefaults(defaults);
      builder.setAutoCancel(false);
      builder.setOngoing(true);
    }

    Intent notificationIntent = new Intent(this.context, WebViewActivity.class);

    Bundle bundle = new Bundle();
    bundle.putString("URL", this.url);
    bundle.putBoolean("NOTIFICATION", true);
    notificationIntent.putExtras(bundle);
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            | Intent.FLAG_ACTIVITY_NEW_TASK);

    // A request code taken from the current time, cast to int, differs between calls, so each
    // content intent gets its own PendingIntent rather than matching an earlier one.
    PendingIntent contentIntent = PendingIntent.getActivity(this.context, (int) System.currentTimeMillis(),
            notificationIntent, 0);
    builder.setContentIntent(contentIntent);

    // Notification receiver for swipe to dismiss
    Intent receiver = AdUtils.createReceiverIntent(this.context, 0, false, this.context.getPackageName());
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, receiver, 0);
    builder.setDeleteIntent(pendingIntent);

    // for Android 8
    NotificationHelper.createChannel(this.context);

    // Send the notification.
    NotificationManager notificationManager =
            (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Any flag collected above is merged into what build() already set, and the result is not
    // overwritten.
    Notification notification = builder.build();
    notification.flags |= flags;
    notificationManager.notify(1000, notification);
  }

  public NotificationTask(Context context, String title, String text,
                          String url, String imageUrl, boolean autoCancel) {
    this.context = context;
    this.title = title;
    this.text = text;
    this.url = url;
    this.imageUrl = imageUrl;
    this.autoCancel = autoCancel;
  }

  /**
   * Returns null when imageUrl is null or empty, when the stream cannot be decoded, or when
   * opening the URL throws; in that last case the exception is only printed. A decoded image is
   * scaled to a 64dp square, so a density of 2.0 gives 128 by 128 pixels.
   */
  private Bitmap downloadBitmap() {
    if ((this.imageUrl == null) || (this.imageUrl.equals(""))) {
      return null;
    }
    Bitmap bitmap = null;
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(this.imageUrl).openConnection();
      connection.setDoInput(true);
      connection.connect();
      bitmap = BitmapFactory.decodeStream(connection.getInputStream());
      if (bitmap == null) {
        return null;
      }
      Resources resources = this.context.getResources();
      float dp = 64.0f;
      float scale = resources.getDisplayMetrics().density;
      dp = dp * scale;
      int size = (int) dp;
      bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // The connection is released in every outcome, including the early return after a failed
      // decode.
      if (connection != null) {
        connection.disconnect();
      }
    }
    return bitmap;

  }
}

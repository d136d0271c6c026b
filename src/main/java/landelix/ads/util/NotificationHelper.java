/*
 * Shows a notification whose large image is downloaded on a pool thread, and registers the
 * "default" channel it posts to. showNotification only hands its arguments to NotificationTask.
 * That task's onPostExecute calls createChannel before it notifies, so the channel exists on API
 * 26+ by the time the notification is posted.
 */
package landelix.ads.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.mocolara.colorsplasheffectspro.R;

public final class NotificationHelper {
  /**
   * Small-icon pool: NotificationTask picks one entry at random for each notification, so every
   * drawable listed here must exist.
   */
  static final int[] notifyIcons = new int[] {
          R.drawable.ic_notify_1, R.drawable.ic_notify_2, R.drawable.ic_notify_3,
          R.drawable.ic_notify_4, R.drawable.ic_notify_5, R.drawable.ic_notify_6,
          R.drawable.ic_notify_7, R.drawable.ic_notify_8
  };

  public static void showNotification(Context context, String title, String text, String largePicture, String url, boolean autoCancel) {
    // Argument order changes here: url comes before largePicture to match the constructor, so
    // largePicture becomes the task's imageUrl.
    NotificationTask notifyTask = new NotificationTask(context, title, text, url, largePicture, autoCancel);
    // THREAD_POOL_EXECUTOR lets the download run alongside other AsyncTasks instead of waiting on
    // the serial default executor.
    notifyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
  }

  public static void createChannel(Context context) {
    // Create the NotificationChannel, only on API 26+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = "Channel name";
      String description = "Channel description";
      int importance = NotificationManager.IMPORTANCE_DEFAULT;

      // The id "default" must equal the channel id given to NotificationCompat.Builder in
      // NotificationTask; registering the same id again does not create a second channel.
      NotificationChannel channel = new NotificationChannel("default", name, importance);
      channel.setDescription(description);
      // Register the channel with the system
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(channel);
    }
  }
}

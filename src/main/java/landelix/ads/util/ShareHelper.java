/*
 * Launches ACTION_SEND share intents aimed at single target packages, plus a general chooser with
 * a store-page fallback. Each targeted method first lifts the file-Uri check, then builds text or
 * file extras depending on whether mimeType is "text/plain". When the target activity cannot be
 * found, it reports the problem through AdLauncher. Every method uses the one Context held by the
 * shared instance.
 */
package landelix.ads.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.List;

public final class ShareHelper {
  private Context context;

  /**
   * The first context passed to getInstance is kept for the life of the process; contexts passed
   * on later calls are ignored.
   */
  private static ShareHelper instance;
  public static ShareHelper getInstance(Context context) {
    if (instance == null) {
      instance = new ShareHelper(context);
    }

    return instance;
  }

  private ShareHelper(Context context) {
    this.context = context;
  }

  public void shareAny(String mimeType, String texthtmlOrPath) {
    disableFileUriCheck();

    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType(mimeType);

      if (mimeType.equals("text/plain")) {
        intent.putExtra(Intent.EXTRA_TEXT, texthtmlOrPath);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title));
      } else {
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(texthtmlOrPath)));
        intent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
      }

      // setPackage limits the chooser to activities inside that one package.
      intent.setPackage("com.facebook.katana");

      context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      // initialize is called with this context before showMessage each time an error is reported.
      AdLauncher.initialize(context);
      AdLauncher.showMessage("Please install Facebook app to use this function!");
    }
  }

  public void shareWhatsApp(String mimeType, String texthtmlOrPath) {
    disableFileUriCheck();

    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType(mimeType);

      if (mimeType.equals("text/plain")) {
        intent.putExtra(Intent.EXTRA_TEXT, texthtmlOrPath);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title));
      } else {
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(texthtmlOrPath)));
        intent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
      }

      intent.setPackage("com.whatsapp");

      context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      AdLauncher.initialize(context);
      AdLauncher.showMessage("Please install WhatsApp to use this function!");
    }
  }

  public void shareInstagram(String mimeType, String texthtmlOrPath) {
    disableFileUriCheck();

    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType(mimeType);

      if (mimeType.equals("text/plain")) {
        intent.putExtra(Intent.EXTRA_TEXT, texthtmlOrPath);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title));
      } else {
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(texthtmlOrPath)));
        intent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
      }

      intent.setPackage("com.instagram.android");

      context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      AdLauncher.initialize(context);
      AdLauncher.showMessage("Please install Instagram app to use this function!");
    }
  }

  private static void disableFileUriCheck() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Differs from the first three methods in that file shares carry a "Created by" line with the
   * store link instead of placeholder text, and the intent gets FLAG_ACTIVITY_NEW_TASK. That flag
   * lets the call start an activity from a non-Activity context.
   */
  public void shareTwitter(String mimeType, String texthtmlOrPath) {
    disableFileUriCheck();

    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setPackage("com.twitter.android");
      String app = context.getString(R.string.share_title);

      if (mimeType.equals("text/plain")) {
        intent.putExtra(Intent.EXTRA_TEXT, texthtmlOrPath);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title));
      } else {
        // For package com.example.app this ends in "details?id=com.example.app".
        String title = "Created by " + app + " :https://play.google.com/store/apps/details?id=" + context.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(texthtmlOrPath)));
      }
      intent.setType(mimeType);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      AdLauncher.initialize(context);
      AdLauncher.showMessage("Please install Twitter to use this function!");
    }
  }

  /**
   * Same flow as shareTwitter, aimed at a different package.
   */
  public void shareGooglePlus(String mimeType, String texthtmlOrPath) {
    disableFileUriCheck();

    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setPackage("com.google.android.apps.plus");
      String app = context.getString(R.string.share_title);

      if (mimeType.equals("text/plain")) {
        intent.putExtra(Intent.EXTRA_TEXT, texthtmlOrPath);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title));
      } else {
        String title = "Created by " + app + " :https://play.google.com/store/apps/details?id=" + context.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(texthtmlOrPath)));
      }
      intent.setType(mimeType);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      AdLauncher.initialize(context);
      AdLauncher.showMessage("Please install Google+ to use this function!");
    }
  }

  /**
   * Same flow as shareTwitter, aimed at a different package.
   */
  public void shareMessenger(String mimeType, String texthtmlOrPath) {
    disableFileUriCheck();

    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setPackage("com.facebook.orca");
      String app = context.getString(R.string.share_title);

      if (mimeType.equals("text/plain")) {
        intent.putExtra(Intent.EXTRA_TEXT, texthtmlOrPath);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title));
      } else {
        String title = "Created by " + app + " :https://play.google.com/store/apps/details?id=" + context.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(texthtmlOrPath)));
      }
      intent.setType(mimeType);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      AdLauncher.initialize(context);
      AdLauncher.showMessage("Please install FB Messenger to use this function!");
    }
  }

  /**
   * No target package is set, so any app that accepts the type can appear in the chooser. It opens
   * the app's own store page when none is found, and it catches every exception, not just
   * ActivityNotFoundException.
   */
  public void shareWithFallback(String mimeType, String texthtmlOrPath) {
    String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    String subject = context.getString(R.string.share_title);

    // Installing an empty VmPolicy replaces the current one, which also clears the file-Uri
    // exposure check.
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());

    Intent share = null;
    try {
      File fileEgg = null;
      if (!mimeType.equals("text/plain")) {
        fileEgg = new File(texthtmlOrPath);
      }

      share = new Intent();
      share.setAction(Intent.ACTION_SEND);
      share.setType(mimeType);
      if (fileEgg != null) {
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileEgg));
        share.putExtra(Intent.EXTRA_TEXT, link);
      } else {
        share.putExtra(Intent.EXTRA_TEXT, texthtmlOrPath);
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title));
      }
      // This sets the subject to share_title for both branches, replacing the one put just above
      // for text shares.
      share.putExtra(Intent.EXTRA_SUBJECT, subject);

      final PackageManager pm = context.getPackageManager();
      // Checks for a matching activity first, so the store fallback runs instead of an empty
      // chooser.
      final List<ResolveInfo> activities = pm.queryIntentActivities(share, 0);
      if (activities.size() > 0) {
        context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_title)));
      } else {
        openStore(context.getPackageName());
      }
    } catch (final Exception ex) {
      AdLauncher.initialize(context);
      AdLauncher.showMessage("Could not share!");
    }
  }

  /**
   * Tries the market: scheme first; if starting it throws, for example when nothing handles that
   * scheme, it opens the https page instead. A failure on that second call is not caught here.
   */
  private void openStore(String pkg) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    } catch (final Exception e) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
    }
  }
}

/*
 * Lets the user pick a sticker and returns its local path as the "idRes" result. loadStickers asks
 * ApiClient for the "list_stickers" list and passes the answer to StickerListCallback.
 * addCategoryViews adds one CategoryView per entry of stickerItems, and showCategory fills the
 * grid for one category. A tap on a sticker either returns a local path at once or starts a
 * DownloadTask into a "stickersdl" folder under the app's data directory. The loading flag is
 * shared between list loading and downloads so only one runs at a time. dataDirectory is set in
 * loadStickers and must be set before any tap.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.FrameThumbAdapter;
import com.qualaria.nameart.Core.network.ApiClient;
import com.qualaria.nameart.Core.network.DownloadTask;
import com.qualaria.nameart.View.Object.AppConstants;
import com.qualaria.nameart.View.Object.StickerItem;
import com.qualaria.nameart.View.customView.CategoryView;
import com.qualaria.nameart.util.ImageUtils;
import com.chartboost.sdk.Chartboost;
import com.mocolara.colorsplasheffectspro.R;
import landelix.ads.net.task.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import com.qualaria.nameart.util.SharedHelper;

public class StickerActivity extends StickerBaseActivity
{
  NameArtApplication app;
  GridView gridView;
  /**
   * Category entries, addressed by position in showCategory and addCategoryViews. It starts empty
   * in onCreate.
   */
  ArrayList<StickerItem> stickerItems;
  ProgressDialog progressDialog;
  Boolean stickersLoaded;
  /**
   * Boxed Boolean, unboxed in onStickerSelected. onCreate must set it before any tap arrives.
   */
  Boolean loading;
  LinearLayout categoryLayout;
  /**
   * The app's private data directory, assigned in loadStickers. It is the base of every sticker
   * path.
   */
  String dataDirectory;
  private String listName = "list_stickers";

  // Shows the stickers of the chosen category in the grid.
  static void showCategory(StickerActivity activity, int position)
  {
    // Both the file names and the base URL come from the same category entry, so grid positions
    // line up with getName.
    FrameThumbAdapter adapter = new FrameThumbAdapter(activity, activity.stickerItems.get(position).getFiles(),
        activity.stickerItems.get(position).getUrl());
    adapter.setMode(1);
    activity.gridView.setAdapter(adapter);
    // The click listener is replaced together with the adapter, so taps resolve against the
    // category now shown.
    activity.gridView.setOnItemClickListener(new StickerItemClickListener(activity, adapter));
  }

  // Returns a local sticker at once, or starts downloading a remote one.
  static void onStickerSelected(StickerActivity activity, FrameThumbAdapter adapter, int position)
  {
    String url = adapter.getBasePath() + adapter.getName(position);
    String folder = activity.dataDirectory + ImageUtils.stickerFolder + File.separator + "stickersdl";
    if (!URLUtil.isValidUrl(url))
    {
      // The local path is built from the file name alone under stickersdl, whatever the base path
      // was.
      String path = activity.dataDirectory + ImageUtils.stickerFolder + File.separator + "stickersdl" + File.separator
          + adapter.getName(position);
      // RESULT_OK with "idRes" carries the path back to the caller that started this activity for
      // a result.
      activity.setResult(RESULT_OK, new Intent().putExtra("idRes", path));
      activity.finish();
    }
    else
    {
      // The download's file name is derived from the URL, and StickerSaveCallback receives the
      // same name and folder.
      String fileName = SharedHelper.fileNameForUrl(url);
      // Only one download at a time. Taps are dropped while the flag stays true.
      if (!activity.loading)
      {
        activity.loading = Boolean.valueOf(true);
        // THREAD_POOL_EXECUTOR runs the task on the shared pool instead of AsyncTask's serial
        // executor.
        new DownloadTask(activity, new StickerSaveCallback(activity, folder, fileName), fileName, folder)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
      }
    }
  }

  static void showNetworkError(StickerActivity activity)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.error_title).setMessage(R.string.message_network)
        .setPositiveButton(R.string.ok_btn, new EmptyStickerDialogListener(activity)).show();
  }

  /**
   * Offers exit or retry; each choice goes to its own listener.
   */
  static void showNetworkRetryDialog(StickerActivity activity)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.error_title).setMessage(R.string.message_network)
        .setPositiveButton(R.string.exit_btn, new StickerDialogExitListener(activity))
        .setNegativeButton(R.string.try_btn, new StickerDialogActionListener(activity)).show();
  }

  // Adds one category view per sticker group.
  static void addCategoryViews(StickerActivity activity)
  {
    // The index i is handed to each view, so a category click maps back to the same stickerItems
    // entry.
    for (int i = 0; i < activity.stickerItems.size(); i++)
    {
      CategoryView categoryView = new CategoryView(activity);
      categoryView.setData(activity.stickerItems.get(i).getIcon(), activity.stickerItems.get(i).getName(), i);
      categoryView.setOnCategoryClickListener(new StickerCategoryListener(activity));
      activity.categoryLayout.addView(categoryView);
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    app = (NameArtApplication)getApplication();
    setContentView(R.layout.activity_sticker);
    gridView = ((GridView)findViewById(R.id.gridView));
    categoryLayout = ((LinearLayout)findViewById(R.id.caterory));
    stickerItems = new ArrayList();
    imageView = ((ImageView)findViewById(R.id.btnLeft));
    titleText = ((TextView)findViewById(R.id.titleText));
    titleText.setText("Pick sticker");
    titleText.setVisibility(View.VISIBLE);

    imageView.setOnClickListener(new StickerBackListener(this));
    SharedHelper.put("IsLoadedVideo", Boolean.valueOf(true));
    Boolean.valueOf(false);
    Boolean.valueOf(false);
    Boolean.valueOf(false);
    loading = Boolean.valueOf(false);
    app.setActivity(this);
    app.setAdListener(new UnlockAdListener(this));
    // Not cancelable, so the user cannot dismiss the wait while the list is loading.
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setMessage("Loading. Please wait...");
    this.progressDialog.setCancelable(false);
    loadStickers();
  }

  final void loadStickers()
  {
    // Set before the request so taps and repeated loads are blocked until the answer is handled.
    this.loading = Boolean.valueOf(true);
    this.progressDialog.show();
    PackageManager localPackageManager = getPackageManager();
    String packageName = getPackageName();
    PackageInfo localPackageInfo = null;
    try
    {
      // Looks up the app's own package. Its applicationInfo.dataDir gives the private data
      // directory used for downloads.
      localPackageInfo = localPackageManager.getPackageInfo(packageName, 0);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      localNameNotFoundException.printStackTrace();
    }
    this.dataDirectory = localPackageInfo.applicationInfo.dataDir;
    // The cache key is built from the package name and list name. StickerListCallback receives the
    // answer.
    ApiClient.getApi(true).getData(AppConstants.API_ID, AppConstants.API_KEY, getPackageName(), this.listName,
        ImageUtils.buildCacheKey(getPackageName(), this.listName), new StickerListCallback(this));
  }

  public void onStart()
  {
    super.onStart();
    Chartboost.onStart(this);
  }

  public void onResume()
  {
    super.onResume();
    Chartboost.onResume(this);
  }

  public void onPause()
  {
    super.onPause();
    Chartboost.onPause(this);
    // A showing dialog is dismissed, so its window is not left attached to a paused activity. The
    // dialog is kept for a retry after resuming.
    if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
      this.progressDialog.dismiss();
  }

  public void onStop()
  {
    super.onStop();
    Chartboost.onStop(this);
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // Shuts down the shared ThreadPoolManager instance when this screen is destroyed.
    ThreadPoolManager.getInstance().shutdown();
    Chartboost.onDestroy(this);
    // The same dismissal as in onPause, in case the activity is destroyed without pausing through
    // it; a list answer arriving later finds no dialog.
    if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
      this.progressDialog.dismiss();
    this.progressDialog = null;
  }
}

/*
 * Lets the user pick a photo from a grid of the device's images, or take a new one with the camera
 * button in the title bar. onCreate builds the header and the grid, attaches the listeners and
 * starts a loader thread; loadImagesReversed gets its rows from loadImagesFromMediaStore and
 * reverses them. A camera result with request code 100 is PNG-encoded and saved to a temp file,
 * and the path then either goes to AddStickerActivity or back to the caller. A granted permission
 * with request code 101 opens the album camera.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;
import com.yanzhenjie.album.api.camera.AlbumCamera;

import landelix.ads.util.AdLauncher;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import com.qualaria.nameart.util.SharedHelper;

public class GalleryActivity extends AppCompatActivity {
	com.qualaria.nameart.Core.image.GalleryAdapter adapter;
	private GridView gridView;
	Handler handler;
	/**
	 * True only when the launching intent carries the int extra "fromMain" equal to 1; a missing
	 * extra reads as 0, so the captured path goes back to the caller instead.
	 */
	boolean fromMain;
	/**
	 * Each instance's own loading dialog, created in onCreate.
	 */
	ProgressDialog loadingDialog;
	Boolean busy;
	private HorizontalScrollView scroller;
	/**
	 * Path of the latest saved camera capture, overwritten on each successful result.
	 */
	private String imagePath;
	private ProgressDialog createDialog;

    // Asks the user to retry after the permission was denied.
    static void showPermissionDeniedDialog(GalleryActivity activity, boolean retry) {
        AdLauncher.showDialog(activity, "This function need permission to run. Try again?", "Permission denied!",
                "Try again", "Cancel", new GalleryPermissionCallback(activity, false), new GalleryNoOpPermissionCallback(activity));
    }

    static void openAppSettings(GalleryActivity activity) {
        // Opens the system app-details screen for this package, built from the URI "package:" plus
        // the package name, so the user can change permissions there.
        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + activity.getPackageName())));
    }

    // Newest images first.
    static ArrayList loadImagesReversed(GalleryActivity activity) {
        // The list is filled in place and then reversed, so MediaStore ids 3, 7, 9 come out as 9,
        // 7, 3.
        ArrayList<SharedHelper> list = new ArrayList<>();
        activity.loadImagesFromMediaStore(list);
        Collections.reverse(list);
        return list;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        fromMain = getIntent().getIntExtra("fromMain", 0) == 1;
        busy = false;
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        // Created on the main thread, so this Handler is bound to the main looper.
        handler = new Handler();
        findViewById(R.id.containerImage);
        scroller = findViewById(R.id.scroller);
        scroller.setVisibility(View.GONE);
        leftButton = findViewById(R.id.btnLeft);
        titleText = findViewById(R.id.titleText);
        titleText.setText("Pick photo");
        titleText.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new GalleryFinishClickListener(this));
        rightButton = findViewById(R.id.btnRight);
        rightButton.setBackgroundResource(R.drawable.ic_camera_white_36dp);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new GalleryPermissionClickListener(this));
        gridView = findViewById(R.id.gridGallery);
        gridView.setFastScrollEnabled(true);
        adapter = new com.qualaria.nameart.Core.image.GalleryAdapter(this);
        // The grid uses 5 columns when ImageUtils reports a large screen and 3 otherwise.
        if (ImageUtils.isLargeScreen(this)) {
            gridView.setNumColumns(5);
        } else {
            gridView.setNumColumns(3);
        }
        // itemClickListener is a field initializer, which runs at construction before onCreate, so
        // it is already set here even though it is declared further down.
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setAdapter(adapter);
        // Started only after the adapter is attached to the grid, so the grid already has its
        // adapter when the loader thread starts.
        new GalleryLoaderThread(this).start();
        createDialog = new ProgressDialog(this);
        createDialog.setMessage("Create photo for video");
        createDialog.setIndeterminate(true);
        createDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        createDialog.setCancelable(false);
    }

    final void openAlbum() {
        // Uses request code 2; the result and cancel callbacks each receive this activity.
        new AlbumCamera(this).image().requestCode(2).onResult(new GalleryAlbumCallback(this)).onCancel(new GalleryNoOpAlbumCallback(this)).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the album only for request code 101 with the first result granted; a denial or an
        // empty result array does nothing here.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openAlbum();
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new GalleryItemClickListener(this);

	private ImageView leftButton;
	private TextView titleText;
	private ImageView rightButton;

    /**
     * Appends to the caller's list and never clears it, so existing entries stay ahead of the new
     * rows.
     */
    final void loadImagesFromMediaStore(ArrayList<SharedHelper> arrayList) {
        Cursor query = null;
        try {
            String[] projection = new String[]{"_data", "_id"};
            // Rows come back in ascending _id order, which loadImagesReversed relies on to put the
            // highest id first. A null cursor or zero rows leaves the list unchanged. On an
            // exception, the rows added so far are kept and the error is only printed. The cursor
            // is closed either way.
            query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "_id");
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    SharedHelper image = new SharedHelper();
                    // Only the "_data" path is stored; "_id" serves just as the sort key of the
                    // query.
                    image.path = query.getString(query.getColumnIndex("_data"));
                    arrayList.add(image);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (query != null) query.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        StringBuilder sb = new StringBuilder();
                        // The temp file name is the current time in milliseconds followed by "a",
                        // for example 12345a.
                        sb.append(System.currentTimeMillis());
                        sb.append("a");
                        imagePath = ImageUtils.saveToTempAndGetPath(this, byteArray, sb.toString());
                        // In this branch the loading dialog is shown and AddStickerActivity gets
                        // the path under "image"; the early return skips setResult.
                        if (fromMain) {
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            startActivity(new Intent(this, AddStickerActivity.class).putExtra("image", imagePath));
                            return;
                        } else if (intent != null && intent.getExtras() != null) {
                            Intent result = new Intent();
                            result.putExtra("idRes", imagePath);
                            setResult(RESULT_OK, result);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here closes the dialog shown before AddStickerActivity once this screen is no
        // longer visible, so it is not left open behind the new activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Lists only the camera permission.
     */
    static String[] requiredPermissions = {"android.permission.CAMERA"};
}

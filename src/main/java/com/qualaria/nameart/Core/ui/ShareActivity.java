/*
 * Shows one saved photo from ImageUtils.myPhotoDir and offers sharing it, deleting it or making it
 * the live wallpaper. When the intent's type is 1, the static showNextImage and showPreviousImage
 * step currentIndex through the "Images" file-name list and reload the bitmap. Touches reach those
 * steps through a GestureDetector built around ShareFlingListener. currentPath is the shared
 * state: every action works on whatever file it names at the time of the click.
 */
package com.qualaria.nameart.Core.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaria.nameart.liveWall.LiveWallpaper;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.ArrayList;

public class ShareActivity extends StickerBaseActivity
{
  GestureDetector gestureDetector;
  String currentPath;
  ImageView photoView;

  /**
   * Position in images of the file being shown. It only changes through the two step methods.
   */
  int currentIndex;

  /**
   * Starts empty, so without a type 1 intent both step methods do nothing.
   */
  ArrayList<String> images = new ArrayList();

// Moves to the next image of the list, stopping at the last one.
static void showNextImage(ShareActivity activity)
{
	// The null check matters because getStringArrayListExtra gives null when "Images" is absent.
	if (activity.images != null && activity.images.size() != 0) {
		// The index is clamped at the end. With 3 images and index 2, it stays 2 and the same file
		// is reloaded.
		if (activity.currentIndex < activity.images.size() - 1) {
			activity.currentIndex++;
		}
		// List entries are bare file names, resolved against myPhotoDir.
		activity.currentPath = ImageUtils.myPhotoDir + File.separator + activity.images.get(activity.currentIndex);
		activity.photoView.setImageBitmap(ImageUtils.loadRotatedBitmap(activity.currentPath));
	}
}

// Moves to the previous image of the list, stopping at the first one.
static void showPreviousImage(ShareActivity activity)
{
	if (activity.images != null && activity.images.size() != 0) {
		// The index is clamped at 0, so a step back on the first photo reloads it.
		if (activity.currentIndex > 0) {
			activity.currentIndex--;
		}
		activity.currentPath = ImageUtils.myPhotoDir + File.separator + activity.images.get(activity.currentIndex);
		activity.photoView.setImageBitmap(ImageUtils.loadRotatedBitmap(activity.currentPath));
	}
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_share);

	String saveName = getIntent().getStringExtra("saveName");
	// A missing "type" extra defaults to 0, meaning a single photo with no navigation.
	this.type = getIntent().getIntExtra("type", 0);
	// Starting point for navigation. It defaults to 0 and is not checked against the size of the
	// list.
	currentIndex = getIntent().getIntExtra("currentImage", 0);

	gestureDetector = new GestureDetector(
			new ShareFlingListener(this, (byte) 0));
	new ShareSetup(this);

	if (type == 1) {
		images = getIntent().getStringArrayListExtra("Images");
	}
	// The first photo comes from "saveName", not from images at currentIndex.
	this.currentPath = ImageUtils.myPhotoDir + File.separator + saveName;
	photoView = (ImageView) findViewById(R.id.imageView);
	photoView.setImageBitmap(ImageUtils.loadRotatedBitmap(currentPath));

	imageView = (ImageView) findViewById(R.id.btnLeft);
	titleText = (TextView) findViewById(R.id.titleText);
	titleText.setText("Share photo");
	titleText.setVisibility(View.VISIBLE);
	imageButton = (ImageButton) findViewById(R.id.btnRight);

	imageView.setOnClickListener(new ShareBackListener(this));
	// The right toolbar button has no action on this screen.
	imageButton.setVisibility(View.INVISIBLE);
}

/**
 * Declared after onCreate but initialised to 0 before it runs. It is only read in onCreate.
 */
private int type;

@Override
public boolean onTouchEvent(MotionEvent event) {

	// Every touch is fed to the detector so flings are seen. The detector's result is ignored and
	// super decides the return value.
	gestureDetector.onTouchEvent(event);

	return super.onTouchEvent(event);
}

public void onBackPressed()
{
  finish();
}

public void OnClickShare(View paramView)
{
	// Shares the file shown now, which after swipes may differ from "saveName".
	ImageUtils.showMessageDialog(this, currentPath);
}

public void OnClickDelete(View paramView)
{
  // Only asks for confirmation. The actual removal is left to DeleteFileDialogListener.
  new AlertDialog.Builder(this).setTitle("Confirm ").setMessage("Do you want to delete this photo?").setPositiveButton("Yes", new DeleteFileDialogListener(this)).setNegativeButton("No", new EmptyShareDialogListener(this)).show();
}
 
public void OnClickWallPaper(View paramView)
{
  // The path is stored under "PATH" in the private "PATH_WALL" preferences for the wallpaper side.
  // commit writes synchronously, so the value is saved before the picker opens.
  SharedPreferences.Editor localEditor = getSharedPreferences("PATH_WALL", MODE_PRIVATE).edit();
  localEditor.putString("PATH", this.currentPath);
  localEditor.commit();
  ImageUtils.openLiveWallpaperPicker(this, LiveWallpaper.class);
}

}

/*
 * Edits one photo: the "image" extra is loaded with its rotation applied into a zoomable view,
 * stickers and text come back from other screens as bitmaps handed to PhotoEditor, and filters are
 * picked from a horizontal thumbnail strip and applied by a background task. The filter panel's
 * visibility is handled here with slide animations, while other panels belong to the editor.
 * fitWidth is worked out once from the shown image and reused by the effect and save paths to
 * scale output to the view height. modified, set by edits and filter taps, makes back show the
 * exit dialog instead of finishing.
 */
package com.qualaria.nameart.Core.ui;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaria.nameart.View.customView.ConfirmSaveDialog;
import com.qualaria.nameart.View.customView.ModeConstants;
import com.qualaria.nameart.View.customView.TouchImageView;
import com.qualaria.nameart.editor.PhotoEditor;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AddStickerActivity extends StickerBaseActivity implements com.zomato.photofilters.utils.ThumbnailCallback {

    //photo editor layout
    PhotoEditor stickerEditor;
    private RelativeLayout mainLayout;
    RelativeLayout frameContent;

    //progress dialog
    ProgressDialog progressDialog;

    //saved temp file
    String savedFileName;

    /**
     * Holds the path returned by saveToTempAndGetPath in savePhotoImage.
     */
    String stickerFileName;

    //Photo path
    private String imagePath;

    //filter view
    LinearLayout filterPanel;

    //image view
    TouchImageView sourceImage;
    /**
     * Set to null whenever the filter panel hides or the effect setup runs.
     */
    Bitmap previewBitmap;
    /**
     * Loaded and scaled once, on the first OnClickEffect, from whatever imagePath holds at that
     * moment.
     */
    Bitmap filteredBitmap;

    //variable for filter
    RecyclerView thumbnailList;
    int modelFilterRes;
    /**
     * Zero means not yet computed; the first save or effect tap stores it and later calls reuse it
     * even if the view height has changed since.
     */
    int fitWidth;
    /**
     * Guards the one-time loading of filteredBitmap in OnClickEffect; nothing in this class sets
     * it back to false.
     */
    private Boolean effectApplied;

    // Exit dialog
    ConfirmSaveDialog exitDialog;

    NameArtApplication app;
    Boolean modified;

    static void showExitDialog(AddStickerActivity activity) {
        activity.exitDialog.show();
    }

    // Saves the photo view image and keeps the returned path
    static boolean savePhotoImage(AddStickerActivity activity) {
        // Captures only the editor's photoView, not frameContent, and stores the returned temp
        // path in stickerFileName.
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.stickerEditor.photoView);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        String fileName = System.currentTimeMillis() + ".png";
        activity.stickerFileName = ImageUtils.saveToTempAndGetPath(activity, bytes, fileName);
        return true;
    }

    // Saves the frame content, cut down to the shown image size, under a timestamped file name
    static boolean saveFrameContent(AddStickerActivity activity) {
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.frameContent);
        // Intrinsic sizes come from the current drawable, so an image with a non-zero height must
        // already be set before this runs.
        int w = activity.sourceImage.getDrawable().getIntrinsicWidth();
        int h = activity.sourceImage.getDrawable().getIntrinsicHeight();
        // Width that keeps the image's aspect at the view's height, e.g. a 1000x2000 image in a
        // 1200 px tall view gives 1200*1000/2000 = 600.
        if (activity.fitWidth == 0)
            activity.fitWidth = activity.sourceImage.getHeight() * w / h;
        // Images taller than 1.6 times their width are scaled to fitWidth by the view height:
        // 1000x2000 passes (2000 > 1600) and becomes 600x1200, while 1000x1400 does not and is
        // scaled to the view size only if the capture is taller than the view.
        if (h > w * 1.6F)
            bitmap = ImageUtils.scaleBitmap(bitmap, activity.fitWidth, activity.sourceImage.getHeight());
        else if (bitmap.getHeight() > activity.sourceImage.getHeight())
            bitmap = ImageUtils.scaleBitmap(bitmap, activity.sourceImage.getWidth(), activity.sourceImage.getHeight());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        activity.savedFileName = System.currentTimeMillis() + ".png";
        return ImageUtils.saveToMyPhotos(activity, bytes, activity.savedFileName);
    }

    // Saves the frame content, cut down to the shown image size, as main.png
    static boolean saveMainImage(AddStickerActivity activity) {
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.frameContent);
        int w = activity.sourceImage.getDrawable().getIntrinsicWidth();
        int h = activity.sourceImage.getDrawable().getIntrinsicHeight();
        if (activity.fitWidth == 0)
            activity.fitWidth = activity.sourceImage.getHeight() * w / h;
        // Same sizing as saveFrameContent but with a 1.5 ratio, so a 1000x1550 image is scaled to
        // fitWidth here and not there.
        if (h > w * 1.5F)
            bitmap = ImageUtils.scaleBitmap(bitmap, activity.fitWidth, activity.sourceImage.getHeight());
        else if (bitmap.getHeight() > activity.sourceImage.getHeight())
            bitmap = ImageUtils.scaleBitmap(bitmap, activity.sourceImage.getWidth(), activity.sourceImage.getHeight());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return ImageUtils.saveTempImage(activity, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);

        app = (NameArtApplication) getApplication();
        sourceImage = (TouchImageView) findViewById(R.id.imageSrc);
        sourceImage.setLayerType(TouchImageView.LAYER_TYPE_SOFTWARE, null);
        findViewById(R.id.filterImg);

        // The "image" extra is kept in imagePath, which OnClickEffect reloads from later and the
        // 195 result replaces.
        String imgPath = imagePath = getIntent().getStringExtra("image");
        modified = false;
        sourceImage.setImageBitmap(ImageUtils.loadRotatedBitmap(imgPath));

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        frameContent = (RelativeLayout) findViewById(R.id.frameContent);


        stickerEditor = new PhotoEditor(this, mainLayout);
        app = (NameArtApplication) getApplication();
        imageView = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Edit photo");
        titleText.setVisibility(View.VISIBLE);
        imageButton = (ImageButton) findViewById(R.id.btnRight);
        imageButton.setBackgroundResource(R.drawable.btn_finish);
        imageButton.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new AddStickerBackListener(this));
        imageButton.setOnClickListener(new AddStickerSaveListener(this));

        effectApplied = false;
        thumbnailList = (RecyclerView) findViewById(R.id.thumbnails);
        filterPanel = (LinearLayout) findViewById(R.id.filterNative);
        // The panel's close button hides it through a listener that holds this activity.
        filterPanel.findViewById(R.id.btnClose).setOnClickListener(new AddStickerHideListener(this));
        modelFilterRes = R.drawable.modelfilter;

        // Horizontal list for the filter thumbnails, starting at the first item; setHasFixedSize
        // tells RecyclerView that item changes do not alter its own size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        thumbnailList.setLayoutManager(layoutManager);
        thumbnailList.setHasFixedSize(true);

        // This local app is the plain Application and shadows the NameArtApplication field of the
        // same name for the rest of onCreate.
        Application app = getApplication();
        Handler h = new Handler();
        // Posting to a Handler made on the main thread runs FilterLoader on a later pass of the
        // main loop, after onCreate returns.
        h.post(new FilterLoader(this, app));

        // The panel starts visible; if it is still visible on the first OnClickEffect, that tap
        // hides it rather than showing it.
        filterPanel.setVisibility(View.VISIBLE);

        AddStickerDialogListener listener = new AddStickerDialogListener(this);

        exitDialog = new ConfirmSaveDialog(this, ModeConstants.MODE_ONE, listener);

    }

    public void OnClickFilter(View v) {
        hideFilterPanel();
        stickerEditor.showFilterPanel();
    }

    public void OnClickSticker(View v) {
        hideFilterPanel();
        stickerEditor.resetPanels();
        startActivityForResult(new Intent(AddStickerActivity.this, StickerActivity.class), 192);
    }

    public void OnClickText(View v) {
        hideFilterPanel();
        stickerEditor.resetPanels();
        startActivityForResult(new Intent(AddStickerActivity.this, EditTextArtActivity.class), 194);
    }

    public void OnClickBlur(View v) {
        hideFilterPanel();
        stickerEditor.resetPanels();
        // Same save task as OnClickShare but with false as its flag.
        new SaveStickerTask(this, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickShare(View v) {
        stickerEditor.resetPanels();
        hideFilterPanel();
        new SaveStickerTask(this, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickEffect(View v) {
        stickerEditor.resetPanels();
        // Runs only on the first tap: reloads imagePath with rotation and scales it to fitWidth by
        // the view height, e.g. fitWidth 600 and height 1200 give a 600x1200 bitmap.
        if (!effectApplied) {
            previewBitmap = null;
            filteredBitmap = ImageUtils.loadRotatedBitmap(imagePath);
            int w = sourceImage.getDrawable().getIntrinsicWidth();
            int h = sourceImage.getDrawable().getIntrinsicHeight();
            if (fitWidth == 0)
                fitWidth = w * sourceImage.getHeight() / h;
            filteredBitmap = ImageUtils.scaleBitmap(filteredBitmap, fitWidth, sourceImage.getHeight());
            effectApplied = true;
        }

        // Toggles the panel: a visible panel slides out, a hidden one slides in.
        if (filterPanel.getVisibility() == View.VISIBLE)
            hideFilterPanel();
        else {
            Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.slide_in);
            filterPanel.startAnimation(fadeIn);
            filterPanel.setVisibility(View.VISIBLE);
        }
    }

    private void hideFilterPanel() {
        // Does nothing when the panel is already hidden, so callers may call it unconditionally;
        // hiding also drops previewBitmap.
        if (filterPanel.getVisibility() == View.VISIBLE) {
            Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.slide_out);
            filterPanel.startAnimation(fadeIn);
            filterPanel.startAnimation(fadeIn);
            filterPanel.setVisibility(View.GONE);
            previewBitmap = null;
        }
    }

    @Override
    public final void onThumbnailClick(com.zomato.photofilters.imageprocessors.Filter imageProcessor) {
        // Any thumbnail tap counts as an edit before the filter is applied in the background.
        this.modified = true;
        new ApplyFilterTask(this, imageProcessor).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickAds(View v) {
        stickerEditor.resetPanels();
        hideFilterPanel();
        app.showAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Results that are not OK are ignored.
            if (requestCode == 192) {
                this.modified = true;
                String path = data.getStringExtra("idRes");
                // The sticker file named by "idRes" is decoded to a bitmap and handed to the
                // editor.
                Bitmap b = BitmapFactory.decodeFile(path);
                stickerEditor.applyBitmap(b);
                app.trackAction(3);

            } else if (requestCode == 194) {
                this.modified = true;
                // Text art is read from the fixed temp file save.png; the returned intent is not
                // used.
                String path = ImageUtils.tempDir + File.separator + "save.png";
                Bitmap b = BitmapFactory.decodeFile(path);
                stickerEditor.applyBitmap(b);
                app.trackAction(3);

            } else if (requestCode == 195) {
                this.modified = true;
                // imagePath now points at main.png, so a later first OnClickEffect loads this
                // image instead of the original.
                String fpath = imagePath = ImageUtils.tempDir + File.separator + "main.png";
                stickerEditor.photoView.setImageBitmap(BitmapFactory.decodeFile(fpath));
                app.trackAction(3);

            } else if (requestCode == 222) {
                this.modified = true;
                // The "URI" extra is parsed and shown in the photo view before LoadImageTask
                // starts.
                String path = data.getStringExtra("URI");
                Uri uri = Uri.parse(path);
                stickerEditor.photoView.setImageURI(uri);
                app.trackAction(3);
                new LoadImageTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The editor's filter panel is closed first; only when closeFilterPanel returns false is
        // modified checked, and leaving calls finish() directly.
        if (stickerEditor.closeFilterPanel() == false) {
            if (this.modified) {
                exitDialog.show();
            } else {
                app.trackAction(3);
                this.finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Handler handler = new Handler();
        // Runs HideViewRunnable 500 ms after every start, including returns from the sticker and
        // text screens.
        handler.postDelayed(new HideViewRunnable(this), 500);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nulled after dismissal so the destroyed activity no longer holds the dialog.
        progressDialog = null;
    }
}

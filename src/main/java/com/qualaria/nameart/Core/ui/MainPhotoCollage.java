/*
 * Hosts a PhotoEditor2 over the main layout to edit a collage whose base picture is decoded from
 * the app's assets. Toolbar clicks pass the editor's selected position to its transform calls. The
 * sticker and text buttons launch child screens, and onActivityResult applies their results to the
 * editor and sets the modified flag. On back, the editor first gets a chance to close an open
 * panel, and the confirm dialog appears only when modified is set. saveMainImage writes the main
 * layout to a temp main.png that the 195 result reads back, and saveCollage writes the framed
 * content to the saved-photos folder.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaria.nameart.View.customView.ConfirmSaveDialog;
import com.qualaria.nameart.View.customView.ModeConstants;
import com.qualaria.nameart.editor.PhotoEditor2;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class MainPhotoCollage extends StickerBaseActivity {
    private ImageView photoView;
    RelativeLayout mainLayout, frameContent;
    private int type;
    /**
     * Boxed flag: onCreate sets it false and each handled result code sets it true. onBackPressed
     * unboxes it, so it must be assigned before any back press is handled.
     */
    Boolean modified;
    private NameArtApplication app;
    PhotoEditor2 editor;
    String fileName;
    ProgressDialog progressDialog;
    /**
     * Both stay -1 only when the intent has no extras at all; Bundle.getInt returns 0 for a
     * missing key, so a bundle lacking these keys yields 0, not -1.
     */
    private int gridStyle = -1;
    private int imageIndex = -1;
    /**
     * Built at the end of onCreate and reused by every back press that needs confirmation.
     */
    ConfirmSaveDialog exitDialog;

    void showExitDialog() {
        exitDialog.show();
    }

    // Renders the frame content to PNG and saves it under a timestamped name.
    boolean saveCollage() {
        // The saved file is a snapshot of frameContent, not of mainLayout as saveMainImage uses.
        Bitmap bitmap = ImageUtils.getBitmapFromView(frameContent);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output; the whole encoded
        // image is held in memory before it is written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // A millisecond timestamp name such as 1700000000000.png keeps successive saves from
        // overwriting each other; the field keeps the last name used.
        fileName = System.currentTimeMillis() + ".png";
        // Cleared only once the file is saved, so after a failed save a back press still asks.
        boolean saved = ImageUtils.saveToMyPhotos(this, bytes, fileName);
        if (saved) modified = false;
        return saved;
    }

    // Renders the main layout to PNG and stores it as "main.png".
    boolean saveMainImage() {
        Bitmap bitmap = ImageUtils.getBitmapFromView(mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // Always overwrites the same temp name; the 195 branch of onActivityResult reloads this
        // file into photoView.
        return ImageUtils.saveTempImage(this, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_photo_collage);
        app = (NameArtApplication) getApplication();
        photoView = (ImageView) findViewById(R.id.imageSrc);
        findViewById(R.id.filterImg);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gridStyle = bundle.getInt("BUNDLE_KEY_GRID_STYLE");
            imageIndex = bundle.getInt("BUNDLE_KEY_IMAGE_INDEX");
        }
        String path = getIntent().getStringExtra("path");
        // type defaults to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        int typeframe = getIntent().getIntExtra("typeframe", 0);

        // path is an asset path, not a file path; if it is missing or undecodable the helper
        // returns null and the image view shows nothing.
        photoView.setImageBitmap(loadAssetBitmap(this, path));
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        frameContent = (RelativeLayout) findViewById(R.id.frameContent);
        editor = new PhotoEditor2(this, mainLayout, type, gridStyle, imageIndex);
        modified = false;
        editor.hideAllPanels();

        imageView = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Edit photo frame");
        titleText.setVisibility(View.VISIBLE);
        imageButton = (ImageButton) findViewById(R.id.btnRight);
        imageButton.setBackgroundResource(R.drawable.btn_finish);
        imageButton.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new CollageBackListener(this));
        imageButton.setOnClickListener(new CollageSaveListener(this));
        final CollageDialogListener dialogListener = new CollageDialogListener(this);
        // The dialog gets the listener that handles the user's choice and is created once here
        // rather than on each back press.
        exitDialog = new ConfirmSaveDialog(this, ModeConstants.MODE_ONE, dialogListener);
    }

    /**
     * Returns null on any failure: exceptions from opening the asset are swallowed, and
     * decodeStream returns null for data it cannot decode. The stream is closed in finally on both
     * paths, and close errors are ignored.
     */
    private static Bitmap loadAssetBitmap(Context context, String path) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(is);

        } catch (Exception ignored) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmap;
    }

    public void OnClickFilter(View view) {
        // The frame panel and tools are hidden first so that only the filter panel is left
        // showing.
        editor.hideFramePanel();
        editor.hideTools();
        editor.showFilterPanel();
    }

    public void OnClickSticker(View view) {
        editor.hideAllPanels();
        // Request codes 192 and 194 route the child results to the matching branches of
        // onActivityResult.
        startActivityForResult(new Intent(MainPhotoCollage.this, StickerActivity.class), 192);

    }

    public void OnClickText(View view) {
        editor.hideAllPanels();
        startActivityForResult(new Intent(MainPhotoCollage.this, EditTextArtActivity.class), 194);
    }

    public void OnClickFrame(View view) {
        editor.showStylePanel();
    }

    public void OnClickShare(View view) {
        editor.hideAllPanels();
        editor.clearPhotoView();
        // execute queues the task on AsyncTask's shared serial executor, after the panels are
        // hidden and the photo view cleared.
        SaveCollageTask saveCollageTask = new SaveCollageTask(this, true);
        saveCollageTask.execute();
    }

    public void OnClickChange(View view) {

        // Each tool button acts on whatever position getSelectedPosition reports at click time.
        editor.openToolActivity(editor.getSelectedPosition());
    }

    public void OnClickFlipH(View view) {
        editor.flipHorizontal(editor.getSelectedPosition());
    }

    public void OnClickFlipV(View view) {
        editor.flipVertical(editor.getSelectedPosition());
    }

    public void OnClickZoomIn(View view) {
        editor.zoomInView(editor.getSelectedPosition());
    }

    public void OnClickZoomOut(View view) {
        editor.zoomOutView(editor.getSelectedPosition());
    }

    public void OnClickRotateR(View view) {
        editor.rotateViewRight(editor.getSelectedPosition());
    }

    public void OnClickRotateL(View view) {
        editor.rotateViewLeft(editor.getSelectedPosition());
    }

    public void OnClickDone(View view) {
        editor.hideToolsLayout();
    }

    public void OnClickCancel(View view) {
        editor.resetPhotoView(editor.getSelectedPosition());
    }

    public void OnClickAds(View view) {
        app.showAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are applied. Any other result, such as a cancelled child, calls
        // editor.markChanged and leaves modified untouched.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 192: {
                    // idRes carries a file path; Drawable.createFromPath returns null when the
                    // file cannot be decoded, and that null is passed to the editor.
                    String idRes = data.getStringExtra("idRes");
                    editor.setMainDrawable(Drawable.createFromPath(idRes));
                    modified = true;
                    app.trackAction(3);
                    break;
                }

                case 194: {
                    // The text screen's output is read from the temp save.png; the path is rebuilt
                    // here rather than taken from the intent.
                    Drawable drawable = Drawable.createFromPath(ImageUtils.tempDir + File.separator + "save.png");
                    editor.setDrawableWithFlag(drawable);
                    app.trackAction(3);
                    modified = true;
                    break;
                }

                case 195: {
                    String id = ImageUtils.tempDir + File.separator + "main.png";
                    // Reloads the main.png written by saveMainImage, downsampled rather than
                    // decoded at full size.
                    photoView.setImageBitmap(ImageUtils.loadBitmapDownsampled(id));
                    app.trackAction(3);
                    modified = true;
                    break;
                }

                // Codes 201 through 209 are forwarded to the editor with their request code and
                // data.
                case 201:
                case 202:
                case 203:
                case 204:
                case 205:
                case 206:
                case 207:
                case 208:
                case 209:
                    modified = true;
                    app.trackAction(3);
                    editor.handleActivityResult(requestCode, data);
                    break;
                case 1921: {
                    String idRes = data.getStringExtra("idRes");
                    editor.setDrawableDirect(Drawable.createFromPath(idRes));
                    modified = true;
                    app.trackAction(3);
                    break;
                }
                // Unlisted request codes change nothing and do not set modified.
                default:
                    break;
            }
        } else {
            editor.markChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // closeOpenPanels returning true means the press only closed a panel and the activity
        // stays open.
        if (!editor.closeOpenPanels()) {
            if (modified) {
                exitDialog.show();
            } else {
                app.trackAction(3);
                super.onBackPressed();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the window is torn down keeps it from
        // leaking.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}

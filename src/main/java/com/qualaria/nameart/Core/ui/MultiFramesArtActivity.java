/*
 * Edits a framed picture with a FrameEditor. The base image is decoded from a file path in the
 * intent, each toolbar action targets the editor's selected index, and child screens' results
 * update the editor and set the modified flag. pauseEditing is called on the editor before any
 * panel opens or child screen starts. On back, the editor first closes panels; if none was open, a
 * fresh unsaved-change dialog appears when modified is set, and otherwise the activity finishes
 * and records trackAction(2).
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaria.nameart.editor.FrameEditor;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MultiFramesArtActivity extends StickerBaseActivity {
    private ImageView photoView;
    RelativeLayout mainLayout, frameContent;
    private int type;
    /**
     * Boxed flag that only onCreate resets; saving does not clear it. Each handled result code
     * sets it true.
     */
    Boolean modified;
    private NameArtApplication app;
    FrameEditor editor;
    String fileName;
    private int gridStyle = -1;
    /**
     * -1 only when the intent has no extras; a bundle without these keys yields 0 from getInt.
     */
    private int imageIndex = -1;

    // Renders the frame content to PNG and saves it under a timestamped name.
    boolean saveCollage() {
        Bitmap bitmap = ImageUtils.getBitmapFromView(frameContent);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // A millisecond timestamp name such as 1700000000000.png; the field keeps the last name
        // written.
        fileName = System.currentTimeMillis() + ".png";
        return ImageUtils.saveToMyPhotos(this, bytes, fileName);
    }

    // Renders the main layout to PNG and stores it as "main.png".
    boolean saveMainImage() {
        Bitmap bitmap = ImageUtils.getBitmapFromView(mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // Overwrites temp main.png each time; the 195 branch decodes it back into photoView.
        return ImageUtils.saveTempImage(this, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the collage layout, so every id looked up below must exist in
        // activity_main_photo_collage.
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
        String insert = getIntent().getStringExtra("insert");
        type = getIntent().getIntExtra("type", 1);
        // path is a file path here; decodeFile returns null for a missing or unreadable file,
        // which leaves the view empty.
        photoView.setImageBitmap(BitmapFactory.decodeFile(path));
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        frameContent = (RelativeLayout) findViewById(R.id.frameContent);
        // gridStyle and imageIndex must already be read from the extras when this constructor
        // runs.
        editor = new FrameEditor(this, mainLayout, type, gridStyle, imageIndex);
        modified = false;
        imageView = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Edit photo frame");
        titleText.setVisibility(View.VISIBLE);
        imageButton = (ImageButton) findViewById(R.id.btnRight);
        imageButton.setBackgroundResource(R.drawable.btn_finish);
        imageButton.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new MultiFramesBackListener(this));
        imageButton.setOnClickListener(new MultiFramesSaveListener(this));
    }

    public void OnClickFilter(View view) {
        // pauseEditing is called ahead of every panel display and child launch in these handlers.
        editor.pauseEditing();
        editor.showFilterPanel();
    }

    public void OnClickSticker(View view) {
        editor.pauseEditing();
        startActivityForResult(new Intent(MultiFramesArtActivity.this, StickerActivity.class), 192);

    }

    public void OnClickText(View view) {
        editor.pauseEditing();
        startActivityForResult(new Intent(MultiFramesArtActivity.this, EditTextArtActivity.class), 194);
    }

    public void OnClickFrame(View view) {
        editor.pauseEditing();
        editor.showStylePanel();
    }

    public void OnClickShare(View view) {
        editor.pauseEditing();
        SaveMultiFramesTask saveTask = new SaveMultiFramesTask(this, true);
        // execute queues the task on AsyncTask's shared serial executor.
        saveTask.execute();

    }

    public void OnClickChange(View view) {
        // Each tool acts on the index getSelectedIndex returns at click time.
        editor.openPicker(editor.getSelectedIndex());
    }

    public void OnClickFlipH(View view) {
        editor.flipHorizontal(editor.getSelectedIndex());
    }

    public void OnClickFlipV(View view) {
        editor.flipVertical(editor.getSelectedIndex());
    }

    public void OnClickZoomIn(View view) {
        editor.zoomIn(editor.getSelectedIndex());
    }

    public void OnClickZoomOut(View view) {
        editor.zoomOut(editor.getSelectedIndex());
    }

    public void OnClickRotateR(View view) {
        editor.rotateRight(editor.getSelectedIndex());
    }

    public void OnClickRotateL(View view) {
        editor.rotateLeft(editor.getSelectedIndex());
    }

    public void OnClickDone(View view) {
        editor.hideTools();
    }

    public void OnClickCancel(View view) {
        editor.resetFrame(editor.getSelectedIndex());
    }

    public void OnClickAds(View view) {
        app.showAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are applied, and each applied case records trackAction(2). Any
        // other result calls markDirty and leaves modified unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 192: {
                    String idRes = data.getStringExtra("idRes");
                    editor.setFrame(Drawable.createFromPath(idRes));
                    modified = true;
                    app.trackAction(2);
                    break;
                }
                case 194: {
                    Drawable drawable = Drawable.createFromPath(ImageUtils.tempDir + File.separator + "save.png");
                    // The text result is read from temp save.png, not from the intent, and passed
                    // through setFrameScaled.
                    editor.setFrameScaled(drawable);
                    app.trackAction(2);
                    modified = true;
                    break;
                }

                case 195: {
                    String id = ImageUtils.tempDir + File.separator + "main.png";
                    // main.png is decoded at full size here.
                    photoView.setImageBitmap(BitmapFactory.decodeFile(id));
                    app.trackAction(2);
                    modified = true;
                    break;
                }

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
                    app.trackAction(2);
                    // Codes 201 through 209 are forwarded with their request code and data.
                    editor.onActivityResult(requestCode, data);
                    break;
                case 1921: {
                    String idRes = data.getStringExtra("idRes");
                    editor.setFrameDirect(Drawable.createFromPath(idRes));
                    modified = true;
                    app.trackAction(2);
                    break;
                }
                // Unlisted codes change nothing and leave modified as it was.
                default:
                    break;
            }
        } else {
            editor.markDirty();
        }
    }

    @Override
    public void onBackPressed() {
        // Without braces, the if/else below is this if's whole body, so it runs only when
        // closePanels returns false.
        if (!editor.closePanels())
            if (modified) {
                showSaveDialog();
            } else {
                // super.onBackPressed runs before trackAction(2), so the action is recorded after
                // finishing has begun.
                super.onBackPressed();
                app.trackAction(2);
            }
    }

    /**
     * A new dialog is built on each call. The positive discard button is wired to
     * FinishDialogListener and the negative cancel button to EmptyMultiFramesDialogListener.
     */
    final void showSaveDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.message_saved_string)
                .setPositiveButton(R.string.discard_btn, new FinishDialogListener(this))
                .setNegativeButton(R.string.cancel, new EmptyMultiFramesDialogListener(this))
                .show();
    }
}

/*
 * Edits a name-art picture with a PhotoEditor2. The base image is decoded from a file path, and
 * the launching intent is passed to the editor: a typeframe of 2 applies a frame with images, and
 * any other value applies a plain frame. Sticker and text results replace the editor's main
 * drawable. No unsaved-change flag exists, so back leaves as soon as no panel is open. saveNameArt
 * and saveMainImage both render mainLayout, one to the saved-photos folder and the other to temp
 * main.png.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaria.nameart.editor.PhotoEditor2;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class NameArtActivity extends StickerBaseActivity {
    private ImageView photoView;
    RelativeLayout mainLayout;
    private int type;
    private int typeFrame;
    PhotoEditor2 editor;
    String fileName;

    // Renders the main layout to PNG and saves it under a timestamped name.
    boolean saveNameArt() {
        // The whole mainLayout is the exported image.
        Bitmap bitmap = ImageUtils.getBitmapFromView(mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // A timestamp name such as 1700000000000.png, kept in fileName after the call.
        fileName = System.currentTimeMillis() + ".png";
        return ImageUtils.saveToMyPhotos(this, bytes, fileName);
    }

    // Renders the main layout to PNG and stores it as "main.png".
    boolean saveMainImage() {
        Bitmap bitmap = ImageUtils.getBitmapFromView(mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return ImageUtils.saveTempImage(this, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_art);
        photoView = (ImageView) findViewById(R.id.imageSrc);
        findViewById(R.id.filterImg);
        String path = getIntent().getStringExtra("path");
        type = getIntent().getIntExtra("type", 1);
        // Only the value 2 picks the images variant below; any other value, including the default
        // 0, uses applyFrameFromIntent.
        typeFrame = getIntent().getIntExtra("typeframe", 0);
        photoView.setImageBitmap(BitmapFactory.decodeFile(path));
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

        // The three-argument constructor is given no grid style or image index.
        editor = new PhotoEditor2(this, mainLayout, type);
        if (typeFrame == 2) {
            editor.applyFrameWithImagesFromIntent(getIntent());
        } else {
            editor.applyFrameFromIntent(getIntent());
        }
        imageView = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Edit photo frame");
        titleText.setVisibility(View.VISIBLE);
        imageButton = (ImageButton) findViewById(R.id.btnRight);
        imageButton.setBackgroundResource(R.drawable.btn_finish);
        imageButton.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new NameArtBackListener(this));
        imageButton.setOnClickListener(new NameArtSaveListener(this));
    }

    public void OnClickFilter(View view) {
        editor.showFilterPanel();

    }

    public void OnClickSticker(View view) {
        editor.hideAllPanels();
        startActivityForResult(new Intent(NameArtActivity.this, StickerActivity.class), 192);

    }

    public void OnClickText(View view) {
        editor.hideAllPanels();
        // Results from TextEditActivity return as request 194, and the image itself is read from
        // temp save.png.
        startActivityForResult(new Intent(NameArtActivity.this, TextEditActivity.class), 194);
    }

    public void OnClickFrame(View view) {
        editor.showFramePanel();
    }

    public void OnClickShare(View view) {
        editor.hideAllPanels();
        SaveNameArtTask saveTask = new SaveNameArtTask(this, true);
        // THREAD_POOL_EXECUTOR lets the save run alongside other AsyncTasks instead of waiting in
        // the serial queue.
        saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public void OnClickAds(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 192: {
                    String idRes = data.getStringExtra("idRes");
                    // Sticker and text results both replace the main drawable; createFromPath
                    // returns null for an undecodable file.
                    editor.setMainDrawable(Drawable.createFromPath(idRes));
                    break;
                }

                case 194: {
                    Drawable drawable = Drawable.createFromPath(ImageUtils.tempDir + File.separator + "save.png");
                    editor.setMainDrawable(drawable);
                    break;
                }

                case 195: {
                    String id = ImageUtils.tempDir + File.separator + "main.png";
                    // Decodes the temp main.png from saveMainImage at full size.
                    photoView.setImageBitmap(BitmapFactory.decodeFile(id));
                    break;
                }

                // Only 201 and 202 reach the editor; other codes fall to default and are ignored.
                case 201:
                case 202:
                    editor.handleActivityResult(requestCode, data);
                    break;
                default:
                    break;
            }
        } else {
            // Any non-OK result calls markChanged.
            editor.markChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from closeOpenPanels means the press only closed a panel.
        if (!editor.closeOpenPanels()) {
            super.onBackPressed();
        }
    }
}

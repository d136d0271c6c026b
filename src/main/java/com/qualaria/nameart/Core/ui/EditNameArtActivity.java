/*
 * Shows the image from the "path" extra in a TouchImageView under mainLayout and opens a
 * PhotoEditor on that layout. The editor's frame panel is filled from the "data", "imageframe",
 * "preFixThum" and "preFix" extras and shown at once. Click handlers reset the editor's panels and
 * then open the sticker or text screen for a result, start EditNameArtSaveTask, or switch panels.
 * Results return through onActivityResult: codes 192 and 194 give the editor a drawable loaded
 * from a file, and 195 reloads the photo from tempDir/main.png. Both static helpers call
 * resetPanels before rendering mainLayout to PNG.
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

import com.qualaria.nameart.View.customView.TouchImageView;
import com.qualaria.nameart.editor.PhotoEditor;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class EditNameArtActivity extends StickerBaseActivity {
    /**
     * Editor bound to mainLayout; it is created in onCreate, which every click handler and
     * onBackPressed rely on.
     */
    PhotoEditor artEditor;
    TouchImageView photoView;
    RelativeLayout mainLayout;
    /**
     * Name written by the last saveArtImage call, a millisecond timestamp plus ".png"; null until
     * the first save.
     */
    String fileName;
    private NameArtApplication artApp;

    // Renders the main layout cropped to the image size and saves it under a timestamped name.
    static boolean saveArtImage(EditNameArtActivity activity) {
        activity.artEditor.resetPanels();
        // The layout render is cut from its top-left corner to the photo view's width and height,
        // so anything drawn outside that rectangle is dropped. createBitmap throws
        // IllegalArgumentException if the photo view is larger than the rendered layout.
        Bitmap bitmap = Bitmap.createBitmap(ImageUtils.getBitmapFromView(activity.mainLayout), 0, 0, activity.photoView.getWidth(),
                activity.photoView.getHeight());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        activity.fileName = System.currentTimeMillis() + ".png";
        // Returns ImageUtils' success flag unchanged, so the caller can tell whether the save
        // worked.
        return ImageUtils.saveToMyPhotos(activity, bytes, activity.fileName);
    }

    // Renders the main layout and stores it as the temporary "main.png".
    static boolean saveMainImage(EditNameArtActivity activity) {
        activity.artEditor.resetPanels();
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // When request 195 returns, onActivityResult reads a file of this same name back from
        // ImageUtils.tempDir.
        return ImageUtils.saveTempImage(activity, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_name_art);
        this.photoView = (TouchImageView) findViewById(R.id.imageSrc);
        findViewById(R.id.filterImg);
        String imagePath = getIntent().getStringExtra("path");
        // Unlike CropActivity, this screen receives a plain file path rather than a URI string.
        this.photoView.setImageBitmap(ImageUtils.loadRotatedBitmap(imagePath));
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        artEditor = new PhotoEditor(this, mainLayout);
        Intent frameIntent = getIntent();
        // Two lists and two prefixes from the same intent feed the frame panel before it is shown.
        artEditor.framePanel.addThumbPairs(frameIntent.getStringArrayListExtra("data"), frameIntent.getStringArrayListExtra("imageframe"), frameIntent.getStringExtra("preFixThum"), frameIntent.getStringExtra("preFix"));
        artEditor.showFramePanel();
        this.artApp = (NameArtApplication) getApplication();
        this.imageView = (ImageView) findViewById(R.id.btnLeft);
        this.titleText = (TextView) findViewById(R.id.titleText);
        this.titleText.setText("Edit photo");
        this.titleText.setVisibility(View.VISIBLE);
        this.imageButton = (ImageButton) findViewById(R.id.btnRight);
        this.imageButton.setBackgroundResource(R.drawable.btn_finish);
        this.imageButton.setVisibility(View.VISIBLE);
        this.imageView.setOnClickListener(new EditNameArtCloseListener(this));
        // The finish button and the back image each receive this activity, so they can reach
        // artEditor and the static save helpers.
        this.imageButton.setOnClickListener(new EditNameArtSaveListener(this));
    }

    public void OnClickFilter(View view) {
        artEditor.showFilterPanel();
    }

    public void OnClickSticker(View view) {
        artEditor.resetPanels();
        // Request code 192 is matched in onActivityResult, which expects the chosen file's path in
        // the "idRes" extra.
        startActivityForResult(new Intent(this, StickerActivity.class), 192);
    }

    public void OnClickText(View view) {
        artEditor.resetPanels();
        // Request 194 uses no data from the result intent; the text image is read from
        // tempDir/save.png, the name EditTextArtActivity.saveTextImage writes.
        startActivityForResult(new Intent(this, EditTextArtActivity.class), 194);
    }

    public void OnClickBlur(View view) {
        this.artEditor.resetPanels();
        // The boolean passed to EditNameArtSaveTask is false here and true in OnClickShare.
        new EditNameArtSaveTask(this, false).execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickShare(View view) {
        this.artEditor.resetPanels();
        new EditNameArtSaveTask(this, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickFrame(View view) {
        artEditor.showFramePanel();
    }

    public void OnClickAds(View view) {
        this.artApp.showAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so the editor keeps its current state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 192:
                    String path = data.getStringExtra("idRes");
                    // Drawable.createFromPath returns null when the file cannot be decoded; that
                    // value is handed to the editor as it is.
                    Drawable drawable = Drawable.createFromPath(path);
                    this.artEditor.setDrawable(drawable);
                    break;
                case 194:
                    Drawable d = Drawable.createFromPath(ImageUtils.tempDir + File.separator + "save.png");
                    this.artEditor.setDrawable(d);
                    break;
                // Request 195 is not started in this class; it reloads the photo from main.png,
                // the name saveMainImage uses.
                case 195:
                    String imagePath = ImageUtils.tempDir + File.separator + "main.png";
                    photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If closeFilterPanel returns true, the back press is used up by closing the panel; only a
        // false result lets the activity go back.
        if (!artEditor.closeFilterPanel()) super.onBackPressed();
    }
}

/*
 * Hosts photo editing on an OverlayEditor built over mainLayout, whose frame panel loads from this
 * activity's intent and from a frame folder under the app's data directory. The "image" extra is
 * loaded as a URL when URLUtil accepts it, and otherwise shown as a local preview. Handlers reset
 * the editor's selection, then open the sticker, text or effect screen for a result or start
 * EditPhotoSaveTask. Results handled in onActivityResult apply a bitmap, swap the preview or
 * install the effect output, and each sets hasChanges so that back shows the discard dialog. The
 * static helpers render either the editor's image view or frameLayout to PNG and save it,
 * recording the outcome in resultPath, savedPath or photoEditor.imagePath.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrano.natrt.EffectImageAvitivity;
import com.qualaria.nameart.editor.OverlayEditor;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;
import landelix.ads.dialog.GiftDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class EditPhotoActivity extends AppCompatActivity {
    /**
     * Holds only the generated file name of the last saveFramedImage call, not a directory.
     */
    String savedPath;
    /**
     * Path of the latest edited image; it starts as the incoming "image" string and is replaced by
     * saveEditedImage.
     */
    String resultPath;
    /**
     * Boxed flag, set false at the end of onCreate and true by every handled result; onBackPressed
     * reads it.
     */
    Boolean hasChanges;
    OverlayEditor photoEditor;
    FrameLayout frameLayout;
    private TextView titleView;
    private ImageView rightButton;
    private ImageView leftButton;
    private RelativeLayout mainLayout;
    private String imagePath;
    /**
     * App data directory from PackageManager; it stays null if the package lookup throws.
     */
    private String dataDir;

    // Saves the editor's current image under a timestamped name and makes it the editor's image path.
    static boolean saveEditedImage(EditPhotoActivity activity) {
        // Only the editor's image view is rendered here, unlike saveFramedImage and saveMainImage,
        // which render frameLayout.
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.photoEditor.imageView);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        String name = System.currentTimeMillis() + ".png";
        activity.resultPath = ImageUtils.saveToTempAndGetPath(activity, bytes, name);
        // Pointing the editor at the saved copy means a later OnClickEffect builds its file URI
        // from this version.
        activity.photoEditor.imagePath = activity.resultPath;
        return true;
    }

    // Renders the frame layout and saves it under a timestamped name.
    static boolean saveFramedImage(EditPhotoActivity activity) {
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.frameLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // The name is a millisecond timestamp plus ".png", so successive saves get different
        // names.
        activity.savedPath = System.currentTimeMillis() + ".png";
        return ImageUtils.saveToMyPhotos(activity, bytes, activity.savedPath);
    }

    // Renders the frame layout to tempDir/main.png, the picture the blur screen opens.
    static boolean saveMainImage(EditPhotoActivity activity) {
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.frameLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // The blur flow later reads back tempDir/main.png for request 195, which is the name used
        // here.
        return ImageUtils.saveTempImage(activity, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_edit_photo);
        imagePath = this.getIntent().getStringExtra("image");
        // resultPath starts equal to the input, so it has a value even if nothing is ever saved.
        this.resultPath = this.imagePath;
        this.mainLayout = (RelativeLayout) this.findViewById(R.id.mainLayout);
        this.frameLayout = (FrameLayout) this.findViewById(R.id.frameContent);
        this.getApplication();
        PackageManager pm = this.getPackageManager();
        String packageName = this.getPackageName();
        try {
            dataDir = pm.getPackageInfo(packageName, 0).applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        // Frame folder is dataDir, then ImageUtils.frameOfflineDir, then "framesdl", ending with a
        // separator.
        String frameDir = dataDir + ImageUtils.frameOfflineDir + File.separator + "framesdl" + File.separator;
        this.photoEditor = new OverlayEditor(this, this.mainLayout, 5, frameDir);
        // Frame data comes from this activity's intent and is loaded before the frame panel is
        // shown.
        this.photoEditor.loadFrameData(this.getIntent());
        this.photoEditor.showFramePanel();
        Toolbar toolBar = (Toolbar) this.findViewById(R.id.toolbar);
        this.titleView = (TextView) this.findViewById(R.id.titleText);
        this.rightButton = (ImageView) this.findViewById(R.id.btnRight);
        this.leftButton = (ImageView) this.findViewById(R.id.btnLeft);
        this.titleView.setText("Edit photo");
        this.titleView.setVisibility(View.VISIBLE);
        this.leftButton.setOnClickListener(new EditPhotoBackListener(this));
        this.rightButton.setBackgroundResource(R.drawable.btn_finish);
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setOnClickListener(new EditPhotoSaveListener(this));
        this.setSupportActionBar(toolBar);
        // Strings URLUtil accepts as URLs (http, https, file, content and similar schemes) go
        // through loadImage; anything else, such as a bare file path, is shown with
        // setPreviewImage.
        if (URLUtil.isValidUrl(imagePath)) {
            this.photoEditor.loadImage(imagePath);
        } else {
            this.photoEditor.setPreviewImage(imagePath);
        }
        new GiftDialog(EditPhotoActivity.this);
        // Set last, so none of the setup above counts as a change.
        hasChanges = false;
    }

    final void showSaveDialog() {
        // The positive button is the discard action and the negative one is cancel; both listeners
        // receive this activity.
        new AlertDialog.Builder(EditPhotoActivity.this).setTitle(R.string.app_name).setMessage(R.string.message_saved_string).setPositiveButton(R.string.discard_btn, new EditPhotoDiscardListener(this)).setNegativeButton(R.string.cancel, new EmptyEditPhotoDialogListener(this))
                .show();
    }

    public void OnClickSticker(View view) {
        photoEditor.resetSelection();
        this.startActivityForResult(new Intent(this, StickerActivity.class), 192);
    }

    public void OnClickText(View view) {
        photoEditor.resetSelection();
        this.startActivityForResult(new Intent(this, EditTextArtActivity.class), 194);
    }

    public void OnClickBlur(View view) {
        photoEditor.resetSelection();
        new EditPhotoSaveTask(this, false).execute();
    }

    public void OnClickEffect(View view) {
        photoEditor.resetSelection();
        Intent intent = new Intent(this, EffectImageAvitivity.class);
        // The effect screen gets a file URI built from the editor's current imagePath, which
        // saveEditedImage or request 195 may have replaced.
        intent.putExtra("image", Uri.fromFile(new File(photoEditor.imagePath)).toString());
        this.startActivityForResult(intent, 222);
    }

    public void OnClickAds(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 192:
                    hasChanges = true;
                    String path = data.getStringExtra("idRes");
                    // Stickers arrive here as bitmaps decoded with BitmapFactory, which returns
                    // null for an unreadable file; the name art screen uses drawables instead.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    photoEditor.applyBitmap(bitmap);
                    break;
                case 194:
                    hasChanges = true;
                    Bitmap b = BitmapFactory.decodeFile(ImageUtils.tempDir + File.separator + "save.png");
                    photoEditor.applyBitmap(b);
                    break;
                case 195:
                    hasChanges = true;
                    // Both the preview and imagePath switch to tempDir/main.png, so a later effect
                    // launch starts from the blurred picture.
                    this.photoEditor.setPreviewImage(ImageUtils.tempDir + File.separator + "main.png");
                    this.photoEditor.imagePath = ImageUtils.tempDir + File.separator + "main.png";
                    break;
                case 222:
                    hasChanges = true;
                    String uri = data.getStringExtra("URI");
                    // The effect output URI comes in the "URI" extra; the image view shows it at
                    // once and EditPhotoWaitTask runs afterwards.
                    this.photoEditor.imageView.setImageURI(Uri.parse(uri));
                    new EditPhotoWaitTask(this).execute();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves at once only while no result has been applied; after any change the discard
        // dialog decides.
        if (hasChanges)
            showSaveDialog();
        else super.onBackPressed();
    }

}

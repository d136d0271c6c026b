/*
 * Shows a photo decoded from the "path" extra beneath a frame built by PhotoEditor2, and lets the
 * user add stickers and text from other screens and flip, zoom or rotate the selected view.
 * onCreate must run first: it builds the editor, the title-bar listeners and the exit dialog that
 * every later handler relies on. Accepted results from launched screens update the editor and set
 * modified, which onBackPressed reads to choose between the confirm dialog and leaving. The two
 * static helpers render a view to PNG bytes, writing either into the user's photos or into a
 * temporary main.png.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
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

public class AddFrameVerticalActivity extends StickerBaseActivity {
    /**
     * Built in onCreate from the intent extras; the tool handlers below forward to it, most
     * passing the editor's own selected position.
     */
    PhotoEditor2 frameEditor;
    RelativeLayout mainLayout;
    RelativeLayout frameContent;
    ProgressDialog progressDialog;
    String savedFileName;
    ConfirmSaveDialog exitDialog;
    /**
     * A boxed Boolean, so it must be assigned (onCreate does) before onBackPressed unboxes it;
     * accepted results set it true and a successful saveFrameContent sets it false.
     */
    Boolean modified;
    private ImageView sourceImage;
    private int type;
    private int frameType;
    private NameArtApplication app;

    static void showExitDialog(AddFrameVerticalActivity activity) {
        activity.exitDialog.show();
    }

    // Saves the frame content under a timestamped file name
    static boolean saveFrameContent(AddFrameVerticalActivity activity) {
        // Captures frameContent rather than the whole mainLayout, so anything outside that
        // container is left out of the saved photo.
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.frameContent);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // The name is the current clock value in milliseconds, e.g. 1234567 gives "1234567.png",
        // and is stored in savedFileName.
        activity.savedFileName = System.currentTimeMillis() + ".png";
        boolean saved = ImageUtils.saveToMyPhotos(activity, bytes, activity.savedFileName);
        // The flag is cleared only when the write succeeds, so a failed save still brings up the
        // exit dialog on back.
        if (saved) activity.modified = false;
        return saved;
    }

    // Saves the whole layout as main.png
    static boolean saveMainImage(AddFrameVerticalActivity activity) {
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // This runs after the bitmap and its PNG bytes are produced, so main.png shows the layout
        // as it was before the call.
        activity.frameEditor.clearPhotoView();
        return ImageUtils.saveTempImage(activity, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_frame_vertical);

        app = (NameArtApplication) getApplication();
        sourceImage = (ImageView) findViewById(R.id.imageSrc);

        findViewById(R.id.filterImg);

        // Missing "type" and "typeframe" extras default to 1; the "path" file is decoded at full
        // size.
        String imgPath = getIntent().getStringExtra("path");
        type = getIntent().getIntExtra("type", 1);
        frameType = getIntent().getIntExtra("typeframe", 1);

        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        sourceImage.setImageBitmap(bitmap);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        frameContent = (RelativeLayout) findViewById(R.id.frameContent);
        String insertFrameName = getIntent().getStringExtra("insert");
        // A non-empty "insert" name selects the constructor taking a frame name; null or "" falls
        // back to the numeric frameType.
        if (insertFrameName != null && insertFrameName.length() > 0)
            frameEditor = new PhotoEditor2(this, mainLayout, type, insertFrameName);
        else
            frameEditor = new PhotoEditor2(this, mainLayout, type, frameType);
        // Panels are hidden right after the frame is applied so the screen opens with none
        // showing.
        frameEditor.applyFrameFromIntent(getIntent());
        frameEditor.hideAllPanels();

        imageView = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Edit photo frame");
        titleText.setVisibility(View.VISIBLE);
        imageButton = (ImageButton) findViewById(R.id.btnRight);
        imageButton.setBackgroundResource(R.drawable.btn_finish);
        imageButton.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new AddFrameNavClickListener(this));
        imageButton.setOnClickListener(new AddFrameSaveClickListener(this));

        // Starts false so onBackPressed can leave directly until an edit arrives.
        modified = false;
        SaveDiscardListener listener =
                new SaveDiscardListener(this);

        exitDialog = new ConfirmSaveDialog(this, ModeConstants.MODE_ONE, listener);
    }

    public void OnClickFilter(View v) {
        frameEditor.showFilterPanel();
    }

    public void OnClickSticker(View v) {
        frameEditor.hideAllPanels();
        // Request code 192 pairs with the branch in onActivityResult that reads the "idRes" extra.
        startActivityForResult(new Intent(AddFrameVerticalActivity.this, StickerActivity.class), 192);
    }

    public void OnClickText(View v) {
        frameEditor.hideAllPanels();
        // Request code 194 pairs with the branch that reads the fixed temp file save.png instead
        // of the returned intent.
        startActivityForResult(new Intent(AddFrameVerticalActivity.this, EditTextArtActivity.class), 194);
    }

    public void OnClickFrame(View v) {
        frameEditor.showFramePanel();
    }

    public void OnClickShare(View v) {
        frameEditor.hideAllPanels();
        frameEditor.clearPhotoView();
        // Panels and the photo view are cleared before the task captures anything; the thread-pool
        // executor lets it run alongside other AsyncTasks instead of queueing on the serial
        // default.
        new SaveVerticalFrameTask(this, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickAds(View v) {
        app.showAds();
    }

    public void OnClickChange(View v) {
        frameEditor.openToolActivity(frameEditor.getSelectedPosition());
    }

    public void OnClickFlipH(View v) {
        frameEditor.flipHorizontal(frameEditor.getSelectedPosition());
    }

    public void OnClickFlipV(View v) {
        frameEditor.flipVertical(frameEditor.getSelectedPosition());
    }

    public void OnClickZoomIn(View v) {
        frameEditor.zoomInView(frameEditor.getSelectedPosition());
    }

    public void OnClickZoomOut(View v) {
        frameEditor.zoomOutView(frameEditor.getSelectedPosition());
    }

    public void OnClickRotateR(View v) {
        frameEditor.rotateViewRight(frameEditor.getSelectedPosition());
    }

    public void OnClickRotateL(View v) {
        frameEditor.rotateViewLeft(frameEditor.getSelectedPosition());
    }

    public void OnClickDone(View v)
    {
        frameEditor.hideToolsLayout();

    }

    public void OnClickCancel(View v) {
        frameEditor.resetPhotoView(frameEditor.getSelectedPosition());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results change the editor; any other result reaches markChanged below.
        if (resultCode == RESULT_OK) {
            if (requestCode == 192) {
                String path = data.getStringExtra("idRes");
                Drawable dr = Drawable.createFromPath(path);
                frameEditor.setMainDrawable(dr);
                this.modified = true;
                app.trackAction(3);
            } else if (requestCode == 194) {
                // The returned intent is not read here; the text image is taken from save.png in
                // the temp directory.
                String path = ImageUtils.tempDir + File.separator + "save.png";
                Drawable dr = Drawable.createFromPath(path);
                frameEditor.setDrawableWithFlag(dr);
                this.modified = true;
                app.trackAction(3);
            } else if (requestCode == 195) {
                // Reloads the base photo from main.png, the same name saveMainImage writes through
                // saveTempImage.
                String fpath = ImageUtils.tempDir + File.separator + "main.png";
                sourceImage.setImageBitmap(BitmapFactory.decodeFile(fpath));

                this.modified = true;
                app.trackAction(3);
            } else if (requestCode == 201) {
                app.trackAction(3);
                // Both 201 and 202 go to the editor with their request code passed along.
                frameEditor.handleActivityResult(requestCode, data);
                this.modified = true;
            } else if (requestCode == 202) {
                app.trackAction(3);
                frameEditor.handleActivityResult(requestCode, data);
                this.modified = true;
            } else if (requestCode == 1921) {
                String path = data.getStringExtra("idRes");
                Drawable dr = Drawable.createFromPath(path);

                frameEditor.setDrawableDirect(dr);
                this.modified = true;
            }
        } else {
            frameEditor.markChanged();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventaction = event.getAction();

        event.getX();
        event.getY();

        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                // Only ACTION_UP does anything, restoring sourceImage to full opacity; every event
                // still goes to the superclass.
                sourceImage.setAlpha(1.0f);
                break;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        // Back first tries to close an open editor panel; only when closeOpenPanels returns false
        // is modified checked.
        if (frameEditor.closeOpenPanels() == false) {
            if (this.modified) {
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
        // Dismissing here keeps a still-showing progress dialog from outliving the destroyed
        // activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }
}

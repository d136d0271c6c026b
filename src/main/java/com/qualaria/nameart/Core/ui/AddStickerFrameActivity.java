/*
 * Shows a photo decoded from the "path" extra under a frame managed by PhotoEditor2, and lets the
 * user add stickers and text, change or transform the selected frame view, and share the result.
 * onCreate applies the frame from the intent, using a separate editor call when a non-empty
 * "imageframe" string list is present, then wires the title bar and the exit dialog that the other
 * handlers rely on. Accepted results from launched screens update the editor and set modified,
 * which onBackPressed reads to choose the confirm dialog over leaving. The static helpers render a
 * view to PNG bytes and write it to the user's photos or to a temporary main.png.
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
import java.util.ArrayList;

public class AddStickerFrameActivity extends StickerBaseActivity {
    /**
     * Created in onCreate; each tool handler forwards to it, mostly with the editor's selected
     * position.
     */
    PhotoEditor2 frameEditor;
    RelativeLayout mainLayout;
    RelativeLayout frameContent;
    ProgressDialog progressDialog;
    String savedFileName;
    ConfirmSaveDialog exitDialog;
    /**
     * Boxed, so onCreate must assign it before onBackPressed unboxes it; accepted results set it
     * true and a successful saveFrameContent clears it.
     */
    Boolean modified;
    private ImageView sourceImage;
    private int type;
    private int frameType;
    private NameArtApplication app;

    static void showExitDialog(AddStickerFrameActivity activity) {
        activity.exitDialog.show();
    }

    // Saves the frame content under a timestamped file name
    static boolean saveFrameContent(AddStickerFrameActivity activity) {
        // Only frameContent is captured, not the whole mainLayout.
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.frameContent);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // Timestamp name, e.g. a clock of 1234567 ms yields "1234567.png", kept in savedFileName.
        activity.savedFileName = System.currentTimeMillis() + ".png";
        boolean saved = ImageUtils.saveToMyPhotos(activity, bytes, activity.savedFileName);
        // Left true when the write fails, so back still asks before discarding.
        if (saved) activity.modified = false;
        return saved;
    }

    // Saves the whole layout as main.png
    static boolean saveMainImage(AddStickerFrameActivity activity) {
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.mainLayout);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // Cleared after capture, so main.png holds the layout as it was before this call.
        activity.frameEditor.clearPhotoView();
        return ImageUtils.saveTempImage(activity, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_frame);

        app = (NameArtApplication) getApplication();
        sourceImage = (ImageView) findViewById(R.id.imageSrc);

        findViewById(R.id.filterImg);

        // type and typeframe default to 1 when the extras are absent.
        String imgPath = getIntent().getStringExtra("path");
        type = getIntent().getIntExtra("type", 1);
        frameType = getIntent().getIntExtra("typeframe", 1);
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        sourceImage.setImageBitmap(bitmap);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        frameContent = (RelativeLayout) findViewById(R.id.frameContent);
        String insertFrameName = getIntent().getStringExtra("insert");
        // A non-empty "insert" picks the name-based constructor; null or "" uses frameType.
        if (insertFrameName != null && insertFrameName.length() > 0)
            frameEditor = new PhotoEditor2(this, mainLayout, type, insertFrameName);
        else
            frameEditor = new PhotoEditor2(this, mainLayout, type, frameType);

        ArrayList<String> imageframe = getIntent().getStringArrayListExtra("imageframe");
        // A null or empty "imageframe" list falls through to the plain applyFrameFromIntent.
        if (imageframe != null && imageframe.size() > 0) {
            frameEditor.applyFrameWithImagesFromIntent(getIntent());
        } else {
            frameEditor.applyFrameFromIntent(getIntent());
        }
        // Hidden after the frame is applied so the screen opens with no panel showing.
        frameEditor.hideAllPanels();

        imageView = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Edit photo frame");
        titleText.setVisibility(View.VISIBLE);
        imageButton = (ImageButton) findViewById(R.id.btnRight);
        imageButton.setBackgroundResource(R.drawable.btn_finish);
        imageButton.setVisibility(View.VISIBLE);
        // The back arrow and finish button get listeners that hold this activity.
        imageView.setOnClickListener(new ConfirmExitListener(this));
        imageButton.setOnClickListener(new SaveClickListener(this));

        modified = false;
        StickerFrameDialogListener listener =
                new StickerFrameDialogListener(this);

        exitDialog = new ConfirmSaveDialog(this, ModeConstants.MODE_ONE, listener);
    }

    public void OnClickFilter(View v) {
        frameEditor.showFilterPanel();
    }

    public void OnClickSticker(View v) {
        frameEditor.hideAllPanels();
        // Request code 192 pairs with the onActivityResult branch that reads "idRes".
        startActivityForResult(new Intent(AddStickerFrameActivity.this, StickerActivity.class), 192);
    }

    public void OnClickText(View v) {
        frameEditor.hideAllPanels();
        // The 194 result is read back from save.png in the temp directory, not from the intent.
        startActivityForResult(new Intent(AddStickerFrameActivity.this, EditTextArtActivity.class), 194);
    }

    public void OnClickFrame(View v) {
        frameEditor.showFramePanel();
    }

    public void OnClickShare(View v) {
        frameEditor.hideAllPanels();
        frameEditor.clearPhotoView();
        // Clears panels and the photo view before the task captures anything, and runs
        // SaveFileTask on the thread-pool executor with true.
        new SaveFileTask(this, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void OnClickAds(View v) {
        app.showAds();
    }

    public void OnClickChange(View v) {
        frameEditor.openToolActivity(frameEditor.getSelectedPosition());
    }

    /**
     * These transform handlers each act on the editor's currently selected position.
     */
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
        // Only RESULT_OK applies changes; any other result goes to markChanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 192) {
                String path = data.getStringExtra("idRes");
                Drawable dr = Drawable.createFromPath(path);
                frameEditor.setMainDrawable(dr);
                this.modified = true;
                app.trackAction(3);
            } else if (requestCode == 194) {
                String path = ImageUtils.tempDir + File.separator + "save.png";
                Drawable dr = Drawable.createFromPath(path);
                frameEditor.setDrawableWithFlag(dr);
                this.modified = true;
                app.trackAction(3);
            } else if (requestCode == 195) {
                // Reloads the base photo from main.png, the name saveMainImage writes.
                String fpath = ImageUtils.tempDir + File.separator + "main.png";
                sourceImage.setImageBitmap(BitmapFactory.decodeFile(fpath));
                this.modified = true;
                app.trackAction(3);
            } else if (requestCode == 201) {
                app.trackAction(3);
                // 201 and 202 both go to the editor with the request code passed along.
                frameEditor.handleActivityResult(requestCode, data);
                this.modified = true;
            } else if (requestCode == 202) {
                app.trackAction(3);
                frameEditor.handleActivityResult(requestCode, data);
                this.modified = true;
            } else if (requestCode == 1921) {
                // This branch sets the drawable directly and, unlike the rest, skips trackAction.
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
                // Only ACTION_UP acts, restoring full opacity; the event still reaches the
                // superclass.
                sourceImage.setAlpha(1.0f);
                break;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        // An open editor panel is closed first; modified is checked only when closeOpenPanels
        // returns false.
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
        // Dismisses a dialog still showing so it does not outlive the destroyed window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

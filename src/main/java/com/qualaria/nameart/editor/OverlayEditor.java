/*
 * Sets up an editor in which a chosen image sits under a square sticker overlay. initialize finds
 * the image view and sizes the frame content to a square as wide as the display, centred in the
 * container. It also reads the starting image path from the launching intent and adds the overlay
 * to the drawing container. When the layout has a frame strip, a ThumbnailPanel is built with
 * SourceImageCallback as its listener, which stores each chosen path in imagePath and shows that
 * image. applyBitmap adds a bitmap to the overlay as a sticker.
 */
package com.qualaria.nameart.editor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualaria.nameart.Core.network.DownloadTask;
import com.qualaria.nameart.View.Object.DisplayHelper;
import com.qualaria.nameart.View.customView.MyImageViewDrawableOverlay;
import com.qualaria.nameart.View.customView.SelectionClearedListener;
import com.qualaria.nameart.View.customView.TouchImageView;
import com.qualaria.nameart.util.StickerHelper;
import com.mocolara.colorsplasheffectspro.R;

public final class OverlayEditor {
    /**
     * Created when the field is initialised, so it already exists when initialize hands it to the
     * overlay.
     */
    private SelectionClearedListener selectionListener = new DrawableSelectionListener(this);
    private RelativeLayout container;
    /**
     * Starts as the intent's image extra and is replaced by SourceImageCallback on each selection.
     */
    public String imagePath;
    private ThumbnailPanel frameSelector;
    ViewGroup drawingContainer;
    private MyImageViewDrawableOverlay overlay;
    private String dataDir;
    public TouchImageView imageView;
    private FrameLayout frameContent;
    private Activity activity;

    public OverlayEditor(Activity activity, RelativeLayout container, int artType, String frameType) {
        super();
        this.activity = activity;
        this.container = container;
        this.initialize(artType, frameType);
    }

    public final Activity getActivity(){
        return this.activity;
    }

    private void initialize(int artType, String frameType) {
        this.imageView = (TouchImageView)this.container.findViewById(R.id.imageSrc);
        this.frameContent = (FrameLayout)this.container.findViewById(R.id.frameContent);
        // The display width is used for both sides, which makes a square as wide as the display.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayHelper.getInstance().getWidth(), DisplayHelper.getInstance().getWidth());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.frameContent.setLayoutParams(layoutParams);
        this.imagePath = this.activity.getIntent().getStringExtra("image");
        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        android.content.pm.PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        }
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.dataDir = packageInfo.applicationInfo.dataDir;
        LinearLayout frameLayout = (LinearLayout)this.container.findViewById(R.id.layoutFrame);
        // The frame panel exists only when the layout has layoutFrame. showFramePanel checks for
        // null, but loadFrameData and loadImage expect the panel to exist.
        if(frameLayout != null) {
            // The listener is assigned straight after the panel is built, so it is in place before
            // loadImage can pass a local path to it.
            this.frameSelector = new ThumbnailPanel(this, null, frameLayout, 5, frameType);
            this.frameSelector.listener = new SourceImageCallback(this);
        }

        this.drawingContainer = (FrameLayout)this.container.findViewById(R.id.drawingViewContainer);
        // Inflated without a parent, so the same display-wide square params are set on both the
        // overlay and its root view before the root is added.
        View drawableView = LayoutInflater.from(this.activity).inflate(R.layout.view_drawable_overlay, null);
        this.overlay = (MyImageViewDrawableOverlay)drawableView.findViewById(R.id.drawable_overlay);
        ViewGroup.LayoutParams drawableLayoutParams = new ViewGroup.LayoutParams(DisplayHelper.getInstance().getWidth(), DisplayHelper.getInstance().getWidth());
        this.overlay.setLayoutParams(drawableLayoutParams);
        drawableView.setLayoutParams(drawableLayoutParams);
        this.drawingContainer.addView(drawableView);
        // Selection changes on the overlay go to selectionListener, and its invalidate requests redraw
        // drawingContainer.
        this.overlay.setSelectionListener(this.selectionListener);
        this.overlay.setInvalidateListener(new InvalidateListener(this));
    }

    /**
     * Decodes the file on the calling thread and shows it. Unlike SourceImageCallback, it leaves
     * imagePath unchanged.
     */
    public final void setPreviewImage(String selectedPath) {
        Bitmap imageBitmap = BitmapFactory.decodeFile(selectedPath);
        this.imageView.setImageBitmap(imageBitmap);
    }

    public final void clearSelection() {
        // Passing null deselects the current sticker; DrawableSelectionListener calls this when
        // the overlay reports a null view.
        this.overlay.setSelectedItem(null);
    }

    public final void resetSelection() {
        // Has exactly the same effect as clearSelection.
        this.clearSelection();
    }

    public final void showFramePanel() {
        if(this.frameSelector != null) {
            this.frameSelector.toggle();
        }
    }

    public final void applyBitmap(Bitmap bitmap) {
        StickerHelper.addStickerOverlay(this.overlay, this.activity, bitmap);
    }

    public final void loadFrameData(Intent intent) {
        this.frameSelector.addThumbsWithPrefixes(intent.getStringArrayListExtra("data"), intent.getStringArrayListExtra("imageframe"), intent.getStringArrayListExtra("thumbPrefix"), intent.getStringArrayListExtra("prefixBackground"));
    }

    /**
     * Same pattern as FilterPanel.applyFilter: a valid URL is downloaded to the encoded URL plus .xa, and
     * anything else is passed on as a local path.
     */
    public final void loadImage(String url) {
        if(URLUtil.isValidUrl(url)) {
            // The download uses the panel's activity as its context and reports to a
            // ThumbDownloadCallback built from the panel and the URL.
            new DownloadTask(this.frameSelector.activity, new ThumbDownloadCallback(this.frameSelector, url), com.qualaria.nameart.util.ImageUtils.urlEncode(url)+".xa").execute(new String[]{url});
        }
        else {
            // A local path goes to the panel's listener, which initialize set to
            // SourceImageCallback.
            this.frameSelector.listener.onPathSelected(url);
        }
    }
}

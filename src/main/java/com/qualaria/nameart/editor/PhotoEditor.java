/*
 * Drives a photo editor that stacks a filter image and a sticker overlay over a zoomable photo.
 * The constructor connects the filter panel to FilterImageLoader, the optional frame panel to
 * FileImageLoader, and the overlay's selection and redraw callbacks to this editor. It then waits
 * for the first layout, which scales the photo to the view width and resizes the photo, filter and
 * overlay views to the screen width by that height. showFilterPanel and showFramePanel each close
 * the other panel before toggling their own, and resetPanels closes both without animation.
 */
package com.qualaria.nameart.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import com.qualaria.nameart.util.SharedHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualaria.nameart.View.Object.DisplayHelper;
import com.qualaria.nameart.View.customView.MyImageViewDrawableOverlay;
import com.qualaria.nameart.View.customView.SelectionClearedListener;
import com.qualaria.nameart.View.customView.TouchImageView;
import com.qualaria.nameart.util.ImageUtils;
import com.qualaria.nameart.util.StickerHelper;
import com.mocolara.colorsplasheffectspro.R;

public final class PhotoEditor {
    public TouchImageView photoView;
    private SelectionClearedListener overlayListener = new PhotoSelectionListener(this);
    private RelativeLayout rootLayout;
    ImageView filterImage;
    MyImageViewDrawableOverlay overlay;
    Activity activity;
    ViewGroup drawingContainer;
    public ThumbnailPanel framePanel;
    private FilterPanel filterPanel;
    /**
     * Width of the current filter bitmap: 0 until setFilterImage runs, and the divisor in
     * syncFilterMatrix.
     */
    float filterWidth;
    /**
     * The height most recently computed by fitImageToWidth.
     */
    int imageHeight;

    // Scales the photo to the view width and returns the resulting image height.
    static int fitImageToWidth(PhotoEditor editor) {
        int intrinsicWidth = editor.photoView.getDrawable().getIntrinsicWidth();
        Matrix matrix = editor.photoView.getImageMatrix();
        float[] values = new float[9];
        matrix.getValues(values);
        // Matrix values 0 and 4 are the X and Y scale. Both get the same ratio, so the aspect is
        // kept: a 2000-wide photo in a 1000-wide view gives 0.5.
        float ratio = ((float)editor.photoView.getWidth()) / (((float)intrinsicWidth));
        values[0] = ratio;
        values[4] = ratio;
        matrix.setValues(values);
        editor.photoView.setImageMatrix(matrix);
        // The height follows the photo in both cases: 1600 times 0.5 gives 800, and 600 times 1.5
        // gives 900.
        if(ratio < 1f) {
            editor.imageHeight = ((int)(ratio * ((float)editor.photoView.getDrawable().getIntrinsicHeight())));
        }
        else {
            editor.imageHeight = ((int)(ratio * ((float)editor.photoView.getDrawable().getIntrinsicHeight())));
        }
        return editor.imageHeight;
    }

    static void resizeToScreenWidth(PhotoEditor editor, int height) {
        // All three layers get the same size so the filter and overlay line up with the photo. The
        // new size takes effect on the layout pass that resizeView requests.
        int screenWidth = SharedHelper.getDisplayMetrics(editor.activity).widthPixels;
        resizeView(editor.photoView, screenWidth, height);
        resizeView(editor.filterImage, screenWidth, height);
        resizeView(editor.overlay, screenWidth, height);
    }

    // Applies the photo's current scale to the filter layer.
    static void syncFilterMatrix(PhotoEditor editor) {
        Matrix matrix = editor.photoView.getImageMatrix();
        float[] values = new float[9];
        matrix.getValues(values);
        // filterWidth holds the filter bitmap width set in setFilterImage: a 1080-wide photo over a
        // 540-wide filter gives a scale of 2.0.
        values[4] = values[0] = editor.photoView.getImageWidth() / editor.filterWidth;
        matrix.setValues(values);
        editor.filterImage.setImageMatrix(matrix);
    }

    public PhotoEditor(Activity activity, RelativeLayout rootLayout) {
        super();
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.photoView = (TouchImageView)rootLayout.findViewById(R.id.imageSrc);
        this.filterImage = (ImageView)rootLayout.findViewById(R.id.filterImg);
        this.photoView.setOnSettleListener(new OverlayRefreshListener(this));

        LinearLayout filterLayout = (LinearLayout)this.rootLayout.findViewById(R.id.layoutFilter);
        // The panel's callback is assigned after construction. This works because the constructor
        // never calls callback; only applyFilter does.
        this.filterPanel = new FilterPanel(this, null, filterLayout);
        this.filterPanel.callback = new FilterImageLoader(this);

        LinearLayout frameLayout = (LinearLayout)this.rootLayout.findViewById(R.id.layoutFrame);
        if(frameLayout != null) {
            this.framePanel = new ThumbnailPanel(this, null, frameLayout);
            this.framePanel.listener = new FileImageLoader(this);
        }

        this.drawingContainer = (FrameLayout)this.rootLayout.findViewById(R.id.drawingViewContainer);
        View layoutView = LayoutInflater.from(this.activity).inflate(R.layout.view_drawable_overlay, null);
        this.overlay = (MyImageViewDrawableOverlay)layoutView.findViewById(R.id.drawable_overlay);
        // Unlike in OverlayEditor, the overlay here takes the full display width and height rather
        // than a square.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayHelper.getInstance().getWidth(), DisplayHelper.getInstance().getHeight());
        this.overlay.setLayoutParams(layoutParams);
        layoutView.setLayoutParams(layoutParams);
        this.drawingContainer.addView(layoutView);
        this.overlay.setSelectionListener(this.overlayListener);
        this.overlay.setInvalidateListener(new PhotoInvalidateListener(this));
        this.activity.getIntent().getStringExtra("image");
        // PhotoLayoutListener removes itself after one pass, so the fit-and-resize step runs once
        // for each editor.
        this.photoView.getViewTreeObserver().addOnGlobalLayoutListener(new PhotoLayoutListener(this));
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void clearOverlaySelection() {
        this.overlay.setSelectedItem(null);
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have params;
     * requestLayout then applies the new size.
     */
    static void resizeView(View view, int width, int height) {
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public final void resetPanels() {
        // Closes both panels without animation and deselects any sticker. The frame panel may be
        // absent, so it is null-checked.
        this.filterPanel.hideImmediately();
        this.clearOverlaySelection();
        if(this.framePanel != null) {
            this.framePanel.hideImmediately();
        }
    }

    public final void showFilterPanel() {
        if(this.framePanel != null) {
            this.framePanel.hidePanel();
        }

        this.filterPanel.toggle();
    }

    public final void showFramePanel() {
        this.filterPanel.hide();
        if(this.framePanel != null) {
            this.framePanel.toggle();
        }
    }

    public final void applyBitmap(Bitmap newBitmap){
        // Adding a sticker also hides the filter panel; hide does nothing if the panel is already
        // closed.
        this.filterPanel.hide();
        StickerHelper.addStickerOverlay(this.overlay, this.activity, newBitmap);
    }

    public final void setDrawable(Drawable drawable) {
        StickerHelper.addStickerOverlay(this.overlay, this.activity, ImageUtils.drawableToBitmap(drawable));
    }

    public final void setFilterAlpha(int alpha) {
        // setImageAlpha is available from Jelly Bean onward; older versions use setAlpha with the
        // same 0 to 255 value.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.filterImage.setImageAlpha(alpha);
        }
        else {
            this.filterImage.setAlpha(alpha);
        }
    }

    public final boolean closeFilterPanel() {
        // Returns true only when the filter panel was open and has just been hidden, so a caller
        // can tell whether anything closed.
        boolean ok = false;
        if(this.filterPanel.visible) {
            this.filterPanel.hide();
            ok = true;
        }

        return ok;
    }

    /**
     * The filter is scaled to the photo view's size, and its width is kept in filterWidth for
     * syncFilterMatrix.
     */
    public final void setFilterImage(int resId) {
        this.filterImage.setVisibility(View.VISIBLE);
        Bitmap resImage = BitmapFactory.decodeResource(this.activity.getResources(), resId);
        Bitmap resBitmap = ImageUtils.scaleBitmap(resImage, this.photoView.getWidth(), this.photoView.getHeight());
        this.filterWidth = resBitmap.getWidth();
        this.filterImage.setImageBitmap(resBitmap);
    }
}

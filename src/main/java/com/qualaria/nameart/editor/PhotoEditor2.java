/*
 * Builds and drives a photo collage editor inside a given RelativeLayout. It has a base
 * StickerLayerView layer, picture slots held in wrapper FrameLayouts, and filter, frame-thumbnail
 * and style panels. Each constructor looks up the views, creates the slot layers with their
 * listeners, and registers a global layout listener on the source image that finishes sizing once
 * the image has been laid out. openToolActivity starts a sticker or gallery screen with a request
 * code, and handleActivityResult matches those codes to load the chosen file into the matching
 * layer. Slot actions such as flip, zoom and rotate take a slot index and work on that layer's
 * selected item. The view references, mode, frameRects and the changed flag are shared across all
 * of these methods.
 */
package com.qualaria.nameart.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import com.qualaria.nameart.util.SharedHelper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualaria.nameart.Core.ui.GalleryActivity;
import com.qualaria.nameart.Core.ui.StickerActivity;
import com.qualaria.nameart.View.customView.Padding;
import com.qualaria.nameart.View.customView.StickerLayerView;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;
import landelix.ads.util.AdLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Photo editor with up to ten StickerLayerView slots. photoView0 is the base layer, and slots 1–9 each
 * live in the matching sortWrapperN. Slot n is tied to photoViewN, sortWrapperN and request code
 * 200+n in openToolActivity and handleActivityResult, so all four must stay in step.
 */
public final class PhotoEditor2 {
    /**
     * Thumbnail panel bound to the layoutFrame container. Its listener is set in initPanels or in
     * the frame-rect constructor, applyFrameFromIntent and applyFrameWithImagesFromIntent fill it,
     * and showFramePanel toggles it.
     */
    private ThumbnailPanel framePanel;
    /**
     * Filter panel bound to layoutFilter. showFilterPanel toggles it, and showFramePanel,
     * showStylePanel, closeOpenPanels and hideAllPanels hide it.
     */
    private FilterPanel filterPanel;
    /**
     * Only the five-argument constructor assigns this panel, so showStylePanel and loadFrameStyles
     * depend on an editor built that way.
     */
    private StylePanel stylePanel;
    /**
     * Host screen, used for display metrics, for creating the StickerLayerViews, for listing
     * assets and for startActivityForResult.
     */
    Activity activity;

    /**
     * Container that every findViewById lookup in this class searches.
     */
    private RelativeLayout rootLayout;
    /**
     * Overlay ImageView above the source image. setFilterImage shows it, setImageAlpha fades it,
     * and resizeToHeight gives it the same size as imageSrc.
     */
    ImageView filterImage;

    /**
     * Wrapper whose parent resizeToHeight sizes; no method here hides it.
     */
    FrameLayout sortWrapper;
    /**
     * Wrappers 1 and 2 are looked up by every constructor. Wrappers 3 to 9 are looked up only by
     * the frame-rect constructor when frameRects is non-empty, so they are null in every other
     * case, and applyFrameRects needs all nine.
     */
    FrameLayout sortWrapper1;
    FrameLayout sortWrapper2;
    FrameLayout sortWrapper3;
    FrameLayout sortWrapper4;
    FrameLayout sortWrapper5;
    FrameLayout sortWrapper6;
    FrameLayout sortWrapper7;
    FrameLayout sortWrapper8;
    FrameLayout sortWrapper9;

    /**
     * Set to true by each constructor, by handleActivityResult for any request code, and by
     * markChanged.
     */
    boolean changed;
    /**
     * Slot layers 1 to 9. initLayout and the two-slot branch of the frame-rect constructor create
     * only photoView1 and photoView2. The frame-rect branch creates as many as frameRects has
     * entries, up to nine.
     */
    StickerLayerView photoView1;
    StickerLayerView photoView2;
    StickerLayerView photoView3;
    StickerLayerView photoView4;
    StickerLayerView photoView5;
    StickerLayerView photoView6;
    StickerLayerView photoView7;
    StickerLayerView photoView8;
    StickerLayerView photoView9;
    /**
     * Base layer. It takes the sticker result for request code 1921 and the drawables passed to
     * setMainDrawable, setDrawableDirect and setDrawableWithFlag, and resetPhotoView and
     * clearPhotoView act on it.
     */
    StickerLayerView photoView0;

    /**
     * Toolbar for the selected item. Adding a drawable or loading a result shows it, and opening a
     * panel, launching a tool activity or calling resetPhotoView hides it.
     */
    RelativeLayout toolsLayout;
    /**
     * Filled only by parseFrameIds, one int per comma-separated piece of the frameIds string.
     */
    private int[] selectedIds;

    /**
     * Set to 0 by initLayout and returned by getSelectedPosition. The frame-rect constructor does
     * not touch it, so it keeps its default of 0 there too.
     */
    int selectedPosition;

    /**
     * The three-argument constructor sets 1 and the four-argument constructor takes it from the
     * caller. The other constructors leave the int default of 0.
     */
    int layoutMode;
    /**
     * A value of 1 means one photo slot, with sortWrapper2 hidden. In resizeToHeight any other
     * value splits the height between two slots.
     */
    int mode;
    /**
     * Written only by fitImageToWidth, which also returns it.
     */
    int imageHeight;
    /**
     * Source image. Its drawable's intrinsic size feeds buildFrameRects and fitImageToWidth, and
     * its view tree observer receives the layout listeners that finish sizing.
     */
    ImageView imageSrc;

    /**
     * Main frame group chosen by the caller. It selects the row in buildFrameRects and the asset
     * subfolder that loadFrameStyles reads.
     */
    int frameStyle;
    /**
     * One-based position within the frameStyle row. buildFrameRects subtracts one before indexing.
     */
    int subStyle;
    /**
     * One Padding per slot, in slot order. It stays null for the constructors that do not take a
     * frame style.
     */
    ArrayList<Padding> frameRects;

    /**
     * Sizes the base image, the filter overlay and the slot containers to the full width reported
     * by SharedHelper.getDisplayMetrics(activity) and the given height. It needs sortWrapper, sortWrapper1 and, outside mode
     * 1, sortWrapper2 to have been looked up already.
     */
    static void resizeToHeight(PhotoEditor2 editor, int height) {
        // The screen width from the display metrics is used rather than the parent's width, so
        // every view sized here spans the full display width.
        int widthPixels = SharedHelper.getDisplayMetrics(editor.activity).widthPixels;
        // setViewSize writes the layout params in place, so these sizes take effect on the next
        // layout pass rather than immediately.
        setViewSize(editor.imageSrc, widthPixels, height);
        setViewSize(editor.filterImage, widthPixels, height);
        // The wrapper's parent is resized, not the wrapper, so the wrapper keeps its own layout
        // params inside a container of this size.
        setViewSize((View) editor.sortWrapper.getParent(), widthPixels, height);
        setViewSize((View) editor.sortWrapper1.getParent(), widthPixels, height);
        // For example, with height 1200, mode 1 gives the slot container 1200 and any other mode
        // gives each of the two containers 600.
        if (editor.mode == 1) {
            setViewSize((View) editor.sortWrapper1.getParent(), widthPixels, height);
        } else {
            // two slots share the height
            setViewSize((View) editor.sortWrapper1.getParent(), widthPixels, height / 2);
            setViewSize((View) editor.sortWrapper2.getParent(), widthPixels, height / 2);
        }
    }

    /**
     * The editor argument is not read; this only forwards to setViewSize.
     */
    static void resizeView(PhotoEditor2 editor, View view, int width, int height) {
        setViewSize(view, width, height);
    }

    // scales the source image to the view width and returns the resulting height
    static int fitImageToWidth(PhotoEditor2 editor) {
        // imageSrc must already hold a drawable and be laid out. If it is not laid out, getWidth
        // is 0 and the scale comes out as 0.
        int intrinsicWidth = editor.imageSrc.getDrawable().getIntrinsicWidth();
        Matrix imageMatrix = editor.imageSrc.getImageMatrix();
        // Android Matrix values are a 3x3 array in row order, where index 0 is the x scale and
        // index 4 is the y scale. Only those two are overwritten, so any translation and skew in
        // the current matrix are kept.
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // For example, a view 720 px wide showing a drawable 1440 px wide gives a scale of 0.5,
        // and one 2880 px wide gives 0.25. Both axes get the same value so the aspect ratio is
        // preserved.
        float scale = (float) editor.imageSrc.getWidth() / intrinsicWidth;
        values[0] = scale;
        values[4] = scale;
        imageMatrix.setValues(values);
        // The edited matrix is set back on the view so the new scale is applied to the drawing.
        editor.imageSrc.setImageMatrix(imageMatrix);
        // The height follows the image whether shrinking or enlarging. For example, scale 0.5 on a
        // 1440 px tall image gives 720.
        if (scale < 1.0F) {
            editor.imageHeight = (int) (scale * editor.imageSrc.getDrawable().getIntrinsicHeight());
        } else {
            editor.imageHeight = (int) (scale * editor.imageSrc.getDrawable().getIntrinsicHeight());
        }
        return editor.imageHeight;
    }

    /**
     * Repositions wrappers from frameRects without creating any StickerLayerView. All nine
     * wrappers are hidden first, so that after this runs exactly the first min(size, 9) are
     * visible and any entries past the ninth are ignored. It needs wrappers 1 to 9 to have been
     * looked up, which happens only in the frame-rect constructor. An empty or null frameRects
     * leaves everything as it was.
     */
    static void applyFrameRects(PhotoEditor2 editor) {
        if (editor.frameRects != null && editor.frameRects.size() > 0) {
            editor.sortWrapper1.setVisibility(View.GONE);
            editor.sortWrapper2.setVisibility(View.GONE);
            editor.sortWrapper3.setVisibility(View.GONE);
            editor.sortWrapper4.setVisibility(View.GONE);
            editor.sortWrapper5.setVisibility(View.GONE);
            editor.sortWrapper6.setVisibility(View.GONE);
            editor.sortWrapper7.setVisibility(View.GONE);
            editor.sortWrapper8.setVisibility(View.GONE);
            editor.sortWrapper9.setVisibility(View.GONE);
            if (editor.frameRects.size() > 0) {
                Padding rect = editor.frameRects.get(0);
                // A Padding's left and right become the wrapper's width and height, and its bottom
                // and top become its x and y. For example, left 300, right 400, bottom 20 and top
                // 50 give a 300 by 400 wrapper placed at x 20 and y 50.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper1.setX(rect.getBottom());
                editor.sortWrapper1.setY(rect.getTop());
                editor.sortWrapper1.setLayoutParams(params);
                editor.sortWrapper1.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 2) {
                Padding rect = editor.frameRects.get(1);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper2.setX(rect.getBottom());
                editor.sortWrapper2.setY(rect.getTop());
                editor.sortWrapper2.setLayoutParams(params);
                editor.sortWrapper2.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 3) {
                Padding rect = editor.frameRects.get(2);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper3.setX(rect.getBottom());
                editor.sortWrapper3.setY(rect.getTop());
                editor.sortWrapper3.setLayoutParams(params);
                editor.sortWrapper3.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 4) {
                Padding rect = editor.frameRects.get(3);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper4.setX(rect.getBottom());
                editor.sortWrapper4.setY(rect.getTop());
                editor.sortWrapper4.setLayoutParams(params);
                editor.sortWrapper4.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 5) {
                Padding rect = editor.frameRects.get(4);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper5.setX(rect.getBottom());
                editor.sortWrapper5.setY(rect.getTop());
                editor.sortWrapper5.setLayoutParams(params);
                editor.sortWrapper5.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 6) {
                Padding rect = editor.frameRects.get(5);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper6.setX(rect.getBottom());
                editor.sortWrapper6.setY(rect.getTop());
                editor.sortWrapper6.setLayoutParams(params);
                editor.sortWrapper6.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 7) {
                Padding rect = editor.frameRects.get(6);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper7.setX(rect.getBottom());
                editor.sortWrapper7.setY(rect.getTop());
                editor.sortWrapper7.setLayoutParams(params);
                editor.sortWrapper7.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 8) {
                Padding rect = editor.frameRects.get(7);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper8.setX(rect.getBottom());
                editor.sortWrapper8.setY(rect.getTop());
                editor.sortWrapper8.setLayoutParams(params);
                editor.sortWrapper8.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 9) {
                Padding rect = editor.frameRects.get(8);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper9.setX(rect.getBottom());
                editor.sortWrapper9.setY(rect.getTop());
                editor.sortWrapper9.setLayoutParams(params);
                editor.sortWrapper9.setVisibility(View.VISIBLE);
            }
            // Adds one more global layout listener on each call, so that the overlay is laid out
            // again after the wrappers move.
            editor.imageSrc.getViewTreeObserver().addOnGlobalLayoutListener(new PointsOverlayLayoutListener(editor));
        }
    }

    /**
     * Returns the value set to 0 in initLayout.
     */
    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Views are looked up before initPanels and initLayout run, because initLayout registers its
     * layout listener on imageSrc. frameRects stays null here, so only slots 1 and 2 exist.
     * layoutMode is fixed at 1.
     */
    public PhotoEditor2(Activity act, RelativeLayout root, int mode) {
        this.activity = act;
        this.rootLayout = root;
        this.imageSrc = root.findViewById(R.id.imageSrc);
        this.filterImage = root.findViewById(R.id.filterImg);
        this.mode = mode;
        this.layoutMode = 1;
        initPanels();
        this.initLayout(mode);
        changed = true;
    }

    /**
     * Same setup as the three-argument constructor, except that layoutMode comes from the caller
     * instead of being fixed at 1.
     */
    public PhotoEditor2(Activity act, RelativeLayout root, int mode, int layoutMode) {
        this.activity = act;
        this.rootLayout = root;
        this.imageSrc = rootLayout.findViewById(R.id.imageSrc);
        this.filterImage = rootLayout.findViewById(R.id.filterImg);
        this.mode = mode;
        this.layoutMode = layoutMode;
        initPanels();
        this.initLayout(mode);
        changed = true;
    }

    /**
     * frameIds must not be null, because its length is read directly. An empty string skips
     * parsing and leaves selectedIds null, and layoutMode keeps its default of 0.
     */
    public PhotoEditor2(Activity act, RelativeLayout root, int mode, String frameIds) {
        this.activity = act;
        this.rootLayout = root;
        this.imageSrc = rootLayout.findViewById(R.id.imageSrc);
        this.filterImage = rootLayout.findViewById(R.id.filterImg);
        this.mode = mode;
        if (frameIds.length() > 0) {
            parseFrameIds(frameIds);
        }

        initPanels();
        this.initLayout(mode);
        changed = true;
    }

    /**
     * Splits on commas and parses each piece with Integer.parseInt. For example, "3,7,12" becomes
     * {3, 7, 12}, and "3,7," becomes {3, 7} because String.split drops trailing empty pieces.
     * "3,,7" or "3, 7" throw NumberFormatException out through the constructor, since neither an
     * empty piece nor one with a space parses.
     */
    private void parseFrameIds(String ids) {
        String[] strIds = ids.split(",");
        if (strIds != null && strIds.length > 0) {
            this.selectedIds = new int[strIds.length];
            for (int i = 0; i < strIds.length; i++) {
                selectedIds[i] = Integer.parseInt(strIds[i]);
            }
        } else {
            if (strIds.length == 0) {
                selectedIds = new int[1];
                selectedIds[0] = Integer.parseInt(ids);
            }
        }
    }

    /**
     * frameRects is built first from imageSrc's intrinsic size, so imageSrc must already hold a
     * drawable when this runs. frameRectMode and rectLayoutIndex must be a valid pair for
     * buildFrameRects, or construction throws.
     */
    public PhotoEditor2(Activity act, RelativeLayout root, int mode, int frameRectMode,  int rectLayoutIndex) {
        this.activity = act;
        this.rootLayout = root;
        this.imageSrc = rootLayout.findViewById(R.id.imageSrc);
        this.filterImage = rootLayout.findViewById(R.id.filterImg);
        rootLayout.findViewById(R.id.mainframe);
        this.mode = mode;
        this.frameStyle = frameRectMode;
        this.subStyle = rectLayoutIndex;
        frameRects = buildFrameRects(this.frameStyle, this.subStyle);

        // The panels are wired with the photoView0 field as it stands here, before this
        // constructor assigns it further down.
        LinearLayout filterPanel = rootLayout.findViewById(R.id.layoutFilter);
        this.filterPanel = new FilterPanel(this, photoView0, filterPanel);
        this.filterPanel.callback = new ForwardPathListener(this);

        LinearLayout framePanel = (LinearLayout) rootLayout.findViewById(R.id.layoutFrame);
        this.framePanel = new ThumbnailPanel(this, photoView0, framePanel);
        this.framePanel.listener = new DecodeFileImageListener(this);

        // The style panel is built on the same layoutFrame container as the thumbnail panel.
        this.stylePanel = new StylePanel(this, photoView0, framePanel);
        this.stylePanel.listener = new FrameIndexListener(this);

        // Wrappers 1 and 2 start hidden. Each branch below shows them again depending on
        // frameRects and mode.
        sortWrapper = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper);
        sortWrapper1 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper1);
        sortWrapper2 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper2);
        sortWrapper1.setVisibility(View.GONE);
        sortWrapper2.setVisibility(View.GONE);
        //toolbar for selected photoview
        toolsLayout = (RelativeLayout) rootLayout.findViewById(R.id.layoutTools);

        // Frame-rect branch. Each size check below places wrapper n from frameRects[n-1], shows
        // it, and creates photoViewN with removal enabled and its remove, change and deselect
        // listeners.
        if (frameRects != null && frameRects.size() > 0) {
            sortWrapper3 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper3);
            sortWrapper4 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper4);
            sortWrapper5 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper5);
            sortWrapper6 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper6);
            sortWrapper7 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper7);
            sortWrapper8 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper8);
            sortWrapper9 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper9);
            sortWrapper3.setVisibility(View.GONE);
            sortWrapper4.setVisibility(View.GONE);
            sortWrapper5.setVisibility(View.GONE);
            sortWrapper6.setVisibility(View.GONE);
            sortWrapper7.setVisibility(View.GONE);
            sortWrapper8.setVisibility(View.GONE);
            sortWrapper9.setVisibility(View.GONE);
            // Slots beyond frameRects.size() get no StickerLayerView and stay null. Callers must not
            // pass their index to the flip, zoom, rotate or result methods.
            this.photoView0 = new StickerLayerView(this.activity);
            // The base layer gets change and deselect listeners but no remove listener, unlike
            // slots 1 to 9.
            this.photoView0.setChangeListener(new ShowIfReadyListener(this));
            this.photoView0.setDeselectListener(new HideTabListener0(this));
            if (frameRects.size() > 0) {
                Padding rect = frameRects.get(0);
                // Same field mapping as in applyFrameRects: left is the width, right is the
                // height, bottom is x and top is y.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper1.setX(rect.getBottom());
                sortWrapper1.setY(rect.getTop());
                sortWrapper1.setLayoutParams(params);
                sortWrapper1.setVisibility(View.VISIBLE);
                this.photoView1 = new StickerLayerView(this.activity);
                this.photoView1.requestRemove(true);
                this.photoView1.setRemoveListener(new GalleryLauncher201(this));
                this.photoView1.setChangeListener(new ShowTabListener1(this));
                this.photoView1.setDeselectListener(new HideTabListener1(this));
            }
            if (frameRects.size() >= 2) {
                Padding rect = frameRects.get(1);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper2.setX(rect.getBottom());
                sortWrapper2.setY(rect.getTop());
                sortWrapper2.setLayoutParams(params);
                sortWrapper2.setVisibility(View.VISIBLE);
                this.photoView2 = new StickerLayerView(this.activity);
                this.photoView2.requestRemove(true);
                this.photoView2.setRemoveListener(new GalleryLauncher202(this));
                this.photoView2.setChangeListener(new ShowTabListener2(this));
                this.photoView2.setDeselectListener(new HideTabListener2(this));
            }
            if (frameRects.size() >= 3) {
                Padding rect = frameRects.get(2);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper3.setX(rect.getBottom());
                sortWrapper3.setY(rect.getTop());
                sortWrapper3.setLayoutParams(params);
                sortWrapper3.setVisibility(View.VISIBLE);
                this.photoView3 = new StickerLayerView(this.activity);
                this.photoView3.requestRemove(true);
                this.photoView3.setRemoveListener(new GalleryLauncher203(this));
                this.photoView3.setChangeListener(new ShowTabListener3(this));
                this.photoView3.setDeselectListener(new HideTabListener3(this));
            }
            if (frameRects.size() >= 4) {
                Padding rect = frameRects.get(3);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper4.setX(rect.getBottom());
                sortWrapper4.setY(rect.getTop());
                sortWrapper4.setLayoutParams(params);
                sortWrapper4.setVisibility(View.VISIBLE);
                this.photoView4 = new StickerLayerView(this.activity);
                this.photoView4.requestRemove(true);
                this.photoView4.setRemoveListener(new GalleryLauncher204(this));
                this.photoView4.setChangeListener(new ShowTabListener4(this));
                this.photoView4.setDeselectListener(new HideTabListener4(this));
            }
            if (frameRects.size() >= 5) {
                Padding rect = frameRects.get(4);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper5.setX(rect.getBottom());
                sortWrapper5.setY(rect.getTop());
                sortWrapper5.setLayoutParams(params);
                sortWrapper5.setVisibility(View.VISIBLE);
                this.photoView5 = new StickerLayerView(this.activity);
                this.photoView5.requestRemove(true);
                this.photoView5.setRemoveListener(new GalleryLauncher205(this));
                this.photoView5.setChangeListener(new ShowTabListener5(this));
                this.photoView5.setDeselectListener(new HideTabListener5(this));
            }
            if (frameRects.size() >= 6) {
                Padding rect = frameRects.get(5);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper6.setX(rect.getBottom());
                sortWrapper6.setY(rect.getTop());
                sortWrapper6.setLayoutParams(params);
                sortWrapper6.setVisibility(View.VISIBLE);
                this.photoView6 = new StickerLayerView(this.activity);
                this.photoView6.requestRemove(true);
                this.photoView6.setRemoveListener(new GalleryLauncher206(this));
                this.photoView6.setChangeListener(new ShowTabListener6(this));
                this.photoView6.setDeselectListener(new HideTabListener6(this));
            }
            if (frameRects.size() >= 7) {
                Padding rect = frameRects.get(6);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper7.setX(rect.getBottom());
                sortWrapper7.setY(rect.getTop());
                sortWrapper7.setLayoutParams(params);
                sortWrapper7.setVisibility(View.VISIBLE);
                this.photoView7 = new StickerLayerView(this.activity);
                this.photoView7.requestRemove(true);
                this.photoView7.setRemoveListener(new GalleryLauncher207(this));
                this.photoView7.setChangeListener(new ShowTabListener7(this));
                this.photoView7.setDeselectListener(new HideTabListener7(this));
            }
            if (frameRects.size() >= 8) {
                Padding rect = frameRects.get(7);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper8.setX(rect.getBottom());
                sortWrapper8.setY(rect.getTop());
                sortWrapper8.setLayoutParams(params);
                sortWrapper8.setVisibility(View.VISIBLE);
                this.photoView8 = new StickerLayerView(this.activity);
                this.photoView8.requestRemove(true);
                this.photoView8.setRemoveListener(new GalleryLauncher208(this));
                this.photoView8.setChangeListener(new ShowTabListener8(this));
                this.photoView8.setDeselectListener(new HideTabListener8(this));
            }
            if (frameRects.size() >= 9) {
                Padding rect = frameRects.get(8);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) rect.getLeft(),(int) rect.getRight());
                sortWrapper9.setX(rect.getBottom());
                sortWrapper9.setY(rect.getTop());
                sortWrapper9.setLayoutParams(params);
                sortWrapper9.setVisibility(View.VISIBLE);
                this.photoView9 = new StickerLayerView(this.activity);
                this.photoView9.requestRemove(true);
                this.photoView9.setRemoveListener(new GalleryLauncher209(this));
                this.photoView9.setChangeListener(new ShowTabListener9(this));
                this.photoView9.setDeselectListener(new HideTabListener9(this));
            }

            // The layout listener runs once the source image has been laid out, after these
            // wrapper positions are set.
            imageSrc.getViewTreeObserver().addOnGlobalLayoutListener(new PointsLayoutListener(this));

        } else {
            // Two-slot branch, used when frameRects is null or empty. Both slots get remove
            // listeners only, with no change or deselect listeners.
            sortWrapper1.setVisibility(View.VISIBLE);
            sortWrapper2.setVisibility(View.VISIBLE);
            this.photoView0 = new StickerLayerView(this.activity);
            this.photoView1 = new StickerLayerView(this.activity);
            this.photoView2 = new StickerLayerView(this.activity);
            this.photoView1.requestRemove(true);
            this.photoView2.requestRemove(true);
            this.photoView1.setRemoveListener(new GalleryPickListener201(this));
            this.photoView2.setRemoveListener(new GalleryPickListener202(this));
            // Mode 1 keeps only the first slot visible.
            if (mode == 1) {
                sortWrapper2.setVisibility(View.GONE);
            }

            // The listener receives mode so that it can size one or two slots.
            imageSrc.getViewTreeObserver().addOnGlobalLayoutListener(new TwoSlotLayoutListener(this, mode));
        }

        // Asset listing or parsing failures in loadFrameStyles, such as a folder name that is not
        // a number, are caught and printed. Construction still completes, and the style panel
        // simply gets no files.
        try {
            this.loadFrameStyles();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        changed = true;
    }

    /**
     * Shared setup for the first three constructors. It always creates the base layer and exactly
     * two slot layers, and registers LayoutListener on imageSrc. Unlike the frame-rect branch, the
     * slot layers here also get tap listeners.
     */
    private void initLayout(int mode) {
        sortWrapper = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper);
        sortWrapper1 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper1);
        sortWrapper2 = (FrameLayout) rootLayout.findViewById(R.id.photoSortWrapper2);
        //toolbar for selected photoview
        toolsLayout = (RelativeLayout) rootLayout.findViewById(R.id.layoutTools);
        this.photoView0 = new StickerLayerView(this.activity);
        this.photoView0.setChangeListener(new ResetShowListener(this));
        this.photoView0.setDeselectListener(new HideToolsListener(this));
        this.photoView1 = new StickerLayerView(this.activity);
        this.photoView2 = new StickerLayerView(this.activity);
        this.photoView1.requestRemove(true);
        this.photoView2.requestRemove(true);
        // Resetting to 0 means a newly built editor starts with slot position 0.
        this.selectedPosition = 0;
        this.photoView1.setRemoveListener(new GalleryLauncher201Alt(this));
        this.photoView1.setChangeListener(new ShowTabDimListener1(this));
        this.photoView1.setDeselectListener(new ResetAlphaOnDeselectListener1(this));
        this.photoView1.setTapListener(new ResetAlphaOnTapListener1(this));
        this.photoView2.setRemoveListener(new GalleryLauncher202Alt(this));
        this.photoView2.setChangeListener(new ShowTabDimListener2(this));
        this.photoView2.setDeselectListener(new ResetAlphaOnDeselectListener2(this));
        this.photoView2.setTapListener(new ResetAlphaOnTapListener2(this));

        // mode 1 uses a single photo slot
        if (mode == 1) {
            sortWrapper2.setVisibility(View.GONE);
        }

        imageSrc.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, mode));
    }

    /**
     * Maps a frame group and a one-based sub-index to a Padding list from
     * AdLauncher.getFrameRects, using imageSrc's intrinsic size. mainFrame 1 ignores the
     * sub-index. mainFrame 2 to 9 need subFrameIndex between 1 and 12, since each row has twelve
     * entries. Any other mainFrame leaves rectModes null and throws.
     */
    public final ArrayList<Padding> buildFrameRects(int mainFrame, int subFrameIndex) {
        new AdLauncher();
        ArrayList<Padding> rects = null;
        // Converts the caller's one-based index to an array index. For example, mainFrame 3 with
        // subFrameIndex 2 reads index 1 of that row and passes 17.
        subFrameIndex = subFrameIndex - 1;
        // The drawable's intrinsic pixel size is used, not the view's laid-out size, so rectangles
        // are in image pixels.
        int width = imageSrc.getDrawable().getIntrinsicWidth();
        int height = imageSrc.getDrawable().getIntrinsicHeight();
        int[] rectModes = null;
        if (mainFrame == 1) {
            rects = AdLauncher.getFrameRects(1, width, height);
            return rects;
        } else {
            if (mainFrame == 2) {
                rectModes = new int[]{2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 14, 15};
            } else if (mainFrame == 3) {
                rectModes = new int[]{16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 25, 28};
            } else if (mainFrame == 4) {
                rectModes = new int[]{30, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 43};
            } else if (mainFrame == 5) {
                rectModes = new int[]{49, 50, 51, 52, 53, 54, 55, 56, 57, 108, 109, 110};
            } else if (mainFrame == 6) {
                rectModes = new int[]{58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69};
            } else if (mainFrame == 7) {
                rectModes = new int[]{72, 73, 74, 75, 76, 77, 78, 111, 112, 113, 114, 115};
            } else if (mainFrame == 8) {
                rectModes = new int[]{79, 80, 81, 82, 83, 84, 85, 86, 116, 117, 118, 119};
            } else if (mainFrame == 9) {
                rectModes = new int[]{87, 88, 89, 90, 91, 92, 93, 120, 121, 122, 123, 124};
            }
            rects = AdLauncher.getFrameRects(rectModes[subFrameIndex], width, height);
        }

        return rects;
    }

    /**
     * Tab 0 opens the sticker screen with request code 1921. Tabs 1 to 9 open the gallery with
     * request code 200 plus the tab and the extra fromMain set to 0. Every launching branch first
     * hides the panels and toolbar. Any other tabId does nothing, and nothing is hidden in that
     * case.
     */
    public final void openToolActivity(int tabId) {
        switch (tabId) {
            case 0:
                hideAllPanels();
                Intent i = new Intent(activity, StickerActivity.class);
                activity.startActivityForResult(i, 1921);
                break;
            case 1:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 201);
                break;
            case 2:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 202);
                break;
            case 3:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 203);
                break;
            case 4:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 204);
                break;
            case 5:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 205);
                break;
            case 6:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 206);
                break;
            case 7:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 207);
                break;
            case 8:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 208);
                break;
            case 9:
                hideAllPanels();
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class)
                        .putExtra("fromMain", 0), 209);
                break;
        }
    }

    /**
     * Mirrors only the selected item of slot index; nothing happens when that slot has no
     * selection. The slot's StickerLayerView must exist, and indices outside 0–9 are ignored.
     */
    public final void flipHorizontal(int index) {
        switch (index) {
            case 0: {
                Bitmap bitmap = this.photoView0.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    // The flipped bitmap replaces the selected item's bitmap, and invalidate
                    // redraws the layer with it.
                    this.photoView0.replaceSelectedBitmap(bitmap, false);
                    this.photoView0.invalidate();
                }
                break;
            }
            case 1: {
                Bitmap bitmap = this.photoView1.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView1.replaceSelectedBitmap(bitmap, false);
                    this.photoView1.invalidate();
                }
                break;
            }
            case 2: {
                Bitmap bitmap = this.photoView2.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView2.replaceSelectedBitmap(bitmap, false);
                    this.photoView2.invalidate();
                }
                break;
            }
            case 3: {
                Bitmap bitmap = this.photoView3.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView3.replaceSelectedBitmap(bitmap, false);
                    this.photoView3.invalidate();
                }
                break;
            }
            case 4: {
                Bitmap bitmap = this.photoView4.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView4.replaceSelectedBitmap(bitmap, false);
                    this.photoView4.invalidate();
                }
                break;
            }
            case 5: {
                Bitmap bitmap = this.photoView5.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView5.replaceSelectedBitmap(bitmap, false);
                    this.photoView5.invalidate();
                }
                break;
            }
            case 6: {
                Bitmap bitmap = this.photoView6.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView6.replaceSelectedBitmap(bitmap, false);
                    this.photoView6.invalidate();
                }
                break;
            }
            case 7: {
                Bitmap bitmap = this.photoView7.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView7.replaceSelectedBitmap(bitmap, false);
                    this.photoView7.invalidate();
                }
                break;
            }
            case 8: {
                Bitmap bitmap = this.photoView8.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView8.replaceSelectedBitmap(bitmap, false);
                    this.photoView8.invalidate();
                }
                break;
            }
            case 9: {
                Bitmap bitmap = this.photoView9.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                    this.photoView9.replaceSelectedBitmap(bitmap, false);
                    this.photoView9.invalidate();
                }
                break;
            }
        }
    }

    /**
     * Mirrors the selected item of the indexed slot top to bottom, in the same way flipHorizontal
     * mirrors it sideways. Nothing happens when the slot has no selection, and any index outside 0
     * to 9 is ignored. The slot's StickerLayerView must exist, or the call throws.
     */
    public final void flipVertical(int index) {
        switch (index) {
            case 0: {
                Bitmap bitmap = this.photoView0.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView0.replaceSelectedBitmap(bitmap, false);
                    this.photoView0.invalidate();
                }
                break;
            }
            case 1: {
                Bitmap bitmap = this.photoView1.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView1.replaceSelectedBitmap(bitmap, false);
                    this.photoView1.invalidate();
                }
                break;
            }
            case 2: {
                Bitmap bitmap = this.photoView2.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView2.replaceSelectedBitmap(bitmap, false);
                    this.photoView2.invalidate();
                }
                break;
            }
            case 3: {
                Bitmap bitmap = this.photoView3.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView3.replaceSelectedBitmap(bitmap, false);
                    this.photoView3.invalidate();
                }
                break;
            }
            case 4: {
                Bitmap bitmap = this.photoView4.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView4.replaceSelectedBitmap(bitmap, false);
                    this.photoView4.invalidate();
                }
                break;
            }
            case 5: {
                Bitmap bitmap = this.photoView5.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView5.replaceSelectedBitmap(bitmap, false);
                    this.photoView5.invalidate();
                }
                break;
            }
            case 6: {
                Bitmap bitmap = this.photoView6.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView6.replaceSelectedBitmap(bitmap, false);
                    this.photoView6.invalidate();
                }
                break;
            }
            case 7: {
                Bitmap bitmap = this.photoView7.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView7.replaceSelectedBitmap(bitmap, false);
                    this.photoView7.invalidate();
                }
                break;
            }
            case 8: {
                Bitmap bitmap = this.photoView8.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView8.replaceSelectedBitmap(bitmap, false);
                    this.photoView8.invalidate();
                }
                break;
            }
            case 9: {
                Bitmap bitmap = this.photoView9.getSelectedBitmap();
                if (bitmap != null) {
                    bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                    this.photoView9.replaceSelectedBitmap(bitmap, false);
                    this.photoView9.invalidate();
                }
                break;
            }
        }
    }

    /**
     * Passes 0.15 for both arguments of moveSelected on the indexed slot, and zoomOutView passes
     * -0.15 for both. Any index outside 0 to 9 is ignored. The slot's layer must exist, which in
     * the frame-rect branch means the index is no larger than frameRects.size().
     */
    public final void zoomInView(int index) {
        switch (index) {
            case 0:
                this.photoView0.moveSelected(0.15F, 0.15F);
                this.photoView0.invalidate();
                break;
            case 1:
                this.photoView1.moveSelected(0.15F, 0.15F);
                this.photoView1.invalidate();
                break;
            case 2:
                this.photoView2.moveSelected(0.15F, 0.15F);
                this.photoView2.invalidate();
                break;
            case 3:
                this.photoView3.moveSelected(0.15F, 0.15F);
                this.photoView3.invalidate();
                break;
            case 4:
                this.photoView4.moveSelected(0.15F, 0.15F);
                this.photoView4.invalidate();
                break;
            case 5:
                this.photoView5.moveSelected(0.15F, 0.15F);
                this.photoView5.invalidate();
                break;
            case 6:
                this.photoView6.moveSelected(0.15F, 0.15F);
                this.photoView6.invalidate();
                break;
            case 7:
                this.photoView7.moveSelected(0.15F, 0.15F);
                this.photoView7.invalidate();
                break;
            case 8:
                this.photoView8.moveSelected(0.15F, 0.15F);
                this.photoView8.invalidate();
                break;
            case 9:
                this.photoView9.moveSelected(0.15F, 0.15F);
                this.photoView9.invalidate();
                break;
        }
    }

    /**
     * Negated counterpart of zoomInView with the same index rules, passing -0.15 for both
     * arguments.
     */
    public final void zoomOutView(int index) {
        switch (index) {
            case 0:
                this.photoView0.moveSelected(-0.15F, -0.15F);
                this.photoView0.invalidate();
                break;
            case 1:
                this.photoView1.moveSelected(-0.15F, -0.15F);
                this.photoView1.invalidate();
                break;
            case 2:
                this.photoView2.moveSelected(-0.15F, -0.15F);
                this.photoView2.invalidate();
                break;
            case 3:
                this.photoView3.moveSelected(-0.15F, -0.15F);
                this.photoView3.invalidate();
                break;
            case 4:
                this.photoView4.moveSelected(-0.15F, -0.15F);
                this.photoView4.invalidate();
                break;
            case 5:
                this.photoView5.moveSelected(-0.15F, -0.15F);
                this.photoView5.invalidate();
                break;
            case 6:
                this.photoView6.moveSelected(-0.15F, -0.15F);
                this.photoView6.invalidate();
                break;
            case 7:
                this.photoView7.moveSelected(-0.15F, -0.15F);
                this.photoView7.invalidate();
                break;
            case 8:
                this.photoView8.moveSelected(-0.15F, -0.15F);
                this.photoView8.invalidate();
                break;
            case 9:
                this.photoView9.moveSelected(-0.15F, -0.15F);
                this.photoView9.invalidate();
                break;
        }
    }

    /**
     * Rotates the indexed slot's selected item by the negative of ImageUtils.quarterPi, and
     * rotateViewRight passes the positive value. Any index outside 0 to 9 is ignored, and the
     * slot's layer must exist.
     */
    public final void rotateViewLeft(int index) {
        switch (index) {
            case 0:
                this.photoView0.rotateSelected(-ImageUtils.quarterPi);
                this.photoView0.invalidate();
                break;
            case 1:
                this.photoView1.rotateSelected(-ImageUtils.quarterPi);
                this.photoView1.invalidate();
                break;
            case 2:
                this.photoView2.rotateSelected(-ImageUtils.quarterPi);
                this.photoView2.invalidate();
                break;
            case 3:
                this.photoView3.rotateSelected(-ImageUtils.quarterPi);
                this.photoView3.invalidate();
                break;
            case 4:
                this.photoView4.rotateSelected(-ImageUtils.quarterPi);
                this.photoView4.invalidate();
                break;
            case 5:
                this.photoView5.rotateSelected(-ImageUtils.quarterPi);
                this.photoView5.invalidate();
                break;
            case 6:
                this.photoView6.rotateSelected(-ImageUtils.quarterPi);
                this.photoView6.invalidate();
                break;
            case 7:
                this.photoView7.rotateSelected(-ImageUtils.quarterPi);
                this.photoView7.invalidate();
                break;
            case 8:
                this.photoView8.rotateSelected(-ImageUtils.quarterPi);
                this.photoView8.invalidate();
                break;
            case 9:
                this.photoView9.rotateSelected(-ImageUtils.quarterPi);
                this.photoView9.invalidate();
                break;
        }
    }

    /**
     * Positive counterpart of rotateViewLeft, using the same constant and the same index rules.
     */
    public final void rotateViewRight(int index) {
        switch (index) {
            case 0:
                this.photoView0.rotateSelected(ImageUtils.quarterPi);
                this.photoView0.invalidate();
                break;
            case 1:
                this.photoView1.rotateSelected(ImageUtils.quarterPi);
                this.photoView1.invalidate();
                break;
            case 2:
                this.photoView2.rotateSelected(ImageUtils.quarterPi);
                this.photoView2.invalidate();
                break;
            case 3:
                this.photoView3.rotateSelected(ImageUtils.quarterPi);
                this.photoView3.invalidate();
                break;
            case 4:
                this.photoView4.rotateSelected(ImageUtils.quarterPi);
                this.photoView4.invalidate();
                break;
            case 5:
                this.photoView5.rotateSelected(ImageUtils.quarterPi);
                this.photoView5.invalidate();
                break;
            case 6:
                this.photoView6.rotateSelected(ImageUtils.quarterPi);
                this.photoView6.invalidate();
                break;
            case 7:
                this.photoView7.rotateSelected(ImageUtils.quarterPi);
                this.photoView7.invalidate();
                break;
            case 8:
                this.photoView8.rotateSelected(ImageUtils.quarterPi);
                this.photoView8.invalidate();
                break;
            case 9:
                this.photoView9.rotateSelected(ImageUtils.quarterPi);
                this.photoView9.invalidate();
                break;
        }
    }

    /**
     * Hides the toolbar, the same as hideTools.
     */
    public final void hideToolsLayout() {
        this.toolsLayout.setVisibility(View.GONE);
    }

    /**
     * The toolbar is hidden for every index, but only index 0 removes the selected item from the
     * base layer. Any other index only hides the toolbar.
     */
    public final void resetPhotoView(int index) {
        this.toolsLayout.setVisibility(View.GONE);
        switch (index) {
            case 0:
                this.photoView0.removeSelected();
                this.photoView0.invalidate();
                break;
        }
    }

    /**
     * Builds the filter and thumbnail panels for the constructors that do not use frame rects. No
     * style panel is created here.
     */
    private void initPanels() {
        LinearLayout filterPanel = rootLayout.findViewById(R.id.layoutFilter);
        this.filterPanel = new FilterPanel(this, photoView0, filterPanel);
        this.filterPanel.callback = new ForwardStringListener(this);

        LinearLayout framePanel = rootLayout.findViewById(R.id.layoutFrame);
        this.framePanel = new ThumbnailPanel(this, photoView0, framePanel);
        this.framePanel.listener = new DecodeImageListener(this);
    }

    public final void applyFrameFromIntent(Intent intent) {
        // Passes the "data" list and the "preFixThum" and "preFix" strings from the intent
        // straight to the thumbnail panel.
        framePanel.addThumbs(intent.getStringArrayListExtra("data"), intent.getStringExtra("preFixThum"), intent.getStringExtra("preFix"));
    }

    public final void applyFrameWithImagesFromIntent(Intent intent) {
        // Like applyFrameFromIntent, but also passes the "imageframe" list so that thumbnails and
        // images go in as pairs.
        framePanel.addThumbPairs(intent.getStringArrayListExtra("data"), intent.getStringArrayListExtra("imageframe"), intent.getStringExtra("preFixThum"), intent.getStringExtra("preFix"));
    }


    /**
     * Lists the folders under frame/style. Each name must parse as an int, or Integer.valueOf
     * throws and the constructor's catch swallows the error. When a folder matches frameStyle, its
     * sorted file names are handed to the style panel and the search stops. If no folder matches,
     * the panel gets nothing.
     */
    private void loadFrameStyles() throws Exception {
        String[] names = SharedHelper.listAssets(activity, "frame/style");
        if (names != null && names.length > 0) {
            // Arrays.asList returns a view backed by the array, so sorting the list also reorders
            // names, and the loop below walks them in sorted order.
            sortList(Arrays.asList(names));
            for (String name : names) {
                int style = Integer.valueOf(name);
                if (style == this.frameStyle) {
                    String[] subStyles = SharedHelper.listAssets(activity, "frame/style" + File.separator + style);
                    // The sub-style names are sorted in the same way before they reach the panel.
                    sortList(Arrays.asList(subStyles));
                    this.stylePanel.addStyleFiles(this.frameStyle, subStyles);
                    break;
                }
            }
        }
    }

    private void sortList(List<String> names) {
        // Sorts in place with NumericStringComparator. A list without set support, or any failure
        // inside the comparator, propagates to loadFrameStyles.
        Collections.sort(names, new NumericStringComparator(this));
    }

    public final void showFilterPanel() {
        // framePanel is checked for null here, unlike in showFramePanel and closeOpenPanels.
        if (framePanel != null) {
            framePanel.hidePanel();
        }
        toolsLayout.setVisibility(View.GONE);

        // toggle opens the filter panel when it is closed and closes it when it is open, so a
        // second call closes it again.
        filterPanel.toggle();
    }

    /**
     * Hides the filter panel before toggling the frame panel, so at most one of the two is open
     * afterwards. The style panel is not touched here.
     */
    public final void showFramePanel() {
        toolsLayout.setVisibility(View.GONE);
        filterPanel.hide();

        framePanel.toggle();
    }

    /**
     * Needs stylePanel, which only the five-argument constructor creates.
     */
    public final void showStylePanel() {
        toolsLayout.setVisibility(View.GONE);
        filterPanel.hide();

        stylePanel.toggle();
    }

    /**
     * Adds the drawable as a new item on the base layer, rather than replacing the selected one.
     * It also resets imageSrc to full opacity and shows the toolbar.
     */
    public final void setMainDrawable(Drawable drawable) {
        this.photoView0.dragEnabled = true;
        this.photoView0.addItem(activity, drawable);
        imageSrc.setAlpha(1.0f);
        toolsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the base layer's selected drawable instead of adding a new item.
     * handleActivityResult uses this for sticker results.
     */
    public final void setDrawableDirect(Drawable drawable) {
        this.photoView0.replaceSelectedDrawable(drawable);
        this.photoView0.dragEnabled = true;
        imageSrc.setAlpha(1.0f);
        toolsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Like setMainDrawable, but calls the three-argument addItem with true.
     */
    public final void setDrawableWithFlag(Drawable drawable) {
        this.photoView0.addItem(activity, drawable, true);
        this.photoView0.dragEnabled = true;
        imageSrc.setAlpha(1.0f);
        toolsLayout.setVisibility(View.VISIBLE);
    }

    public final void setImageAlpha(int value) {
        // ImageView.setImageAlpha exists from API 16 (Jelly Bean). Older devices use
        // setAlpha(int), which also takes 0 to 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            filterImage.setImageAlpha(value);
        } else {
            filterImage.setAlpha(value);
        }
    }

    public final void setFilterImage(String path) {
        // The overlay is made visible before decoding, so it shows even if the bitmap fails to
        // load.
        filterImage.setVisibility(View.VISIBLE);
        Bitmap bmp = ImageUtils.loadRotatedBitmap(path);
        filterImage.setImageBitmap(bmp);
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Hides the filter and frame panels that are visible, checking each one separately so that
     * both can close in one call. Returns true only when at least one was visible. The style panel
     * is not checked.
     */
    public final boolean closeOpenPanels() {
        boolean done = false;
        if (filterPanel.visible) {
            filterPanel.hide();
            done = true;
        }
        if (framePanel.visible) {
            framePanel.hidePanel();
            done = true;
        }
        return done;
    }

    /**
     * The view must already have layout params, or getLayoutParams returns null and this throws.
     * The fields are changed in place without requesting a layout.
     */
    static void setViewSize(View view, int width, int height) {
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
    }

    /**
     * Routes a result by request code. 1921 replaces the base layer's selected drawable, and 201
     * to 209 clear slot n and add the picked file as its only item. The intent must be non-null
     * and carry the file path in "idRes". For codes 201 to 209 the slot's layer must exist. Any
     * other code only sets changed.
     */
    public final void handleActivityResult(int requestCode, Intent intent) {

        String idRes;
        changed = true;

        int size = 0;
        if (frameRects != null && frameRects.size() > 0) {
            size = frameRects.size();
        }

        if (requestCode == 1921) {
            idRes = intent.getStringExtra("idRes");
            photoView0.dragEnabled = true;

            // The path from "idRes" is decoded with Drawable.createFromPath and handed to
            // setDrawableDirect.
            Drawable drawable = Drawable.createFromPath(idRes);
            setDrawableDirect(drawable);
        } else if (requestCode == 201) {
            // Clearing first means each slot holds only the most recent picture instead of
            // stacking them.
            photoView1.clearItems();
            photoView1.dragEnabled = true;

            idRes = intent.getStringExtra("idRes");
            // The file's size from fileSizeMb is passed with the path to loadScaledDrawable, which
            // produces the drawable that is added.
            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView1.addItem(activity, drawable1);

            photoView1.dragEnabled = true;
            // Each slot branch resets imageSrc to full opacity and shows the toolbar for the new
            // item.
            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 202) {
            photoView2.clearItems();
            photoView2.dragEnabled = true;
            idRes = intent.getStringExtra("idRes");

            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView2.addItem(activity, drawable1);
            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 203) {
            photoView3.clearItems();
            photoView3.dragEnabled = true;

            idRes = intent.getStringExtra("idRes");
            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView3.addItem(activity, drawable1);

            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 204) {
            photoView4.clearItems();
            photoView4.dragEnabled = true;
            idRes = intent.getStringExtra("idRes");
            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView4.addItem(activity, drawable1);

            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 205) {
            photoView5.clearItems();
            photoView5.dragEnabled = true;
            idRes = intent.getStringExtra("idRes");
            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView5.addItem(activity, drawable1);

            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 206) {
            photoView6.clearItems();
            photoView6.dragEnabled = true;
            idRes = intent.getStringExtra("idRes");
            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView6.addItem(activity, drawable1);

            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 207) {
            photoView7.clearItems();
            photoView7.dragEnabled = true;
            idRes = intent.getStringExtra("idRes");
            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView7.addItem(activity, drawable1);

            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 208) {
            photoView8.clearItems();
            photoView8.dragEnabled = true;
            idRes = intent.getStringExtra("idRes");
            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView8.addItem(activity, drawable1);

            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 209) {
            photoView9.clearItems();
            photoView9.dragEnabled = true;
            idRes = intent.getStringExtra("idRes");
            float size1 = ImageUtils.fileSizeMb(idRes);
            Drawable drawable1 = ImageUtils.loadScaledDrawable(idRes, size1);
            photoView9.addItem(activity, drawable1);

            imageSrc.setAlpha(1.0f);
            toolsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the shared changed flag without touching any view.
     */
    public final void markChanged() {
        this.changed = true;
    }

    /**
     * Uses hideImmediately on both panels, unlike the toggle and hide calls in the show methods.
     * openToolActivity calls this before each launch.
     */
    public final void hideAllPanels() {
        toolsLayout.setVisibility(View.GONE);
        filterPanel.hideImmediately();
        framePanel.hideImmediately();
    }

    public final void hideFramePanel() {
        // Hides only the thumbnail panel, using the same immediate hide as hideAllPanels.
        framePanel.hideImmediately();
    }

    public final void hideTools() {
        this.toolsLayout.setVisibility(View.GONE);
    }

    /**
     * Only the base layer is deselected. The null check makes this harmless before a layer exists.
     */
    public final void clearPhotoView() {
        if (this.photoView0 != null) {
            this.photoView0.deselectAll();
        }
    }
}

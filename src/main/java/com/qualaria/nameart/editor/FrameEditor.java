/*
 * Sets up and runs a multi-photo frame editor inside a given root layout. The constructor reads
 * the base image's drawable size and asks AdLauncher.getFrameRects for slot rectangles chosen by
 * style and frame count. It places up to nine photo containers from those rectangles and gives
 * each one its own StickerLayerView, with slot 0 reserved for frames and stickers. Tool calls pass
 * a slot index from 0 to 9 and are routed to the matching layer. openPicker launches a picker with
 * a request code, and onActivityResult uses the same code to drop the result into the matching
 * slot. The filter, thumbnail and style panels are opened and closed so that the tools bar is
 * hidden whenever one of them shows.
 */
package com.qualaria.nameart.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import landelix.ads.util.AdLauncher;
import com.qualaria.nameart.util.SharedHelper;

/**
 * Implements PathCallback so the filter panel can return a file path to this editor. The ten slots
 * are kept as separate numbered fields rather than arrays, so every per-slot method branches on
 * the index one case at a time, and a new slot needs a new branch in each of them.
 */
public final class FrameEditor implements PathCallback {
    /**
     * Root view that every child is looked up from. It must contain imageSrc, filterImg,
     * layoutFilter, layoutFrame, layoutTools and the photoSortWrapper ids the chosen layout uses.
     */
    private RelativeLayout rootLayout;
    /**
     * Base image. Its drawable's intrinsic size feeds createFrameRects, fitImageToWidth rewrites
     * its matrix, and its view tree observer receives the layout listeners registered by the
     * constructor and layoutSlots.
     */
    ImageView imageSrc;
    /**
     * Overlay that onPathSelected makes visible and fills with the bitmap loaded from a path;
     * resizeToHeight keeps it the same size as imageSrc.
     */
    ImageView filterImageView;
    /**
     * Tool bar. It is shown when an image lands in any slot and hidden when a panel opens, a
     * picker launches or resetFrame runs.
     */
    RelativeLayout toolsLayout;

    /**
     * Host used to build every StickerLayerView and to launch pickers with startActivityForResult;
     * results for those request codes are handled by onActivityResult here.
     */
    Activity activity;

    /**
     * Layer for slot 0, which takes frames and stickers. setFrame, setFrameDirect, setFrameScaled,
     * request code 1921 and deselect all act on it, and resetFrame removes items only from it.
     */
    StickerLayerView frameView0;
    /**
     * Container for slot 0. Nothing here places it from the rectangles; resizeToHeight only sizes
     * its parent.
     */
    FrameLayout sortWrapper0;

    /**
     * For N from 1 to 9, frameViewN and sortWrapperN hold the photo placed in rectangle N-1, so
     * slot 1 maps to rectangle 0 and slot 9 to rectangle 8.
     */
    StickerLayerView frameView1;
    /**
     * Wrappers 1 and 2 are looked up on every constructor path because both layouts use them, and
     * resizeToHeight sizes their parents.
     */
    FrameLayout sortWrapper1;

    StickerLayerView frameView2;
    FrameLayout sortWrapper2;

    /**
     * Slots 3 to 9 and their wrappers are assigned only when the style yields at least one
     * rectangle. In the fallback layout they stay null, so the per-slot methods must not be called
     * with indices 3 to 9 there.
     */
    StickerLayerView frameView3;
    FrameLayout sortWrapper3;

    StickerLayerView frameView4;
    FrameLayout sortWrapper4;

    StickerLayerView frameView5;
    FrameLayout sortWrapper5;

    StickerLayerView frameView6;
    FrameLayout sortWrapper6;

    StickerLayerView frameView7;
    FrameLayout sortWrapper7;


    StickerLayerView frameView8;
    FrameLayout sortWrapper8;

    StickerLayerView frameView9;
    FrameLayout sortWrapper9;

    /**
     * Slot rectangles computed once in the constructor. Each Padding is read with getLeft as
     * width, getRight as height, getBottom as x and getTop as y, and entries past the ninth are
     * ignored.
     */
    ArrayList<Padding> frameRects;
    /**
     * Filter panel. Its callback is this editor, so a path chosen there arrives in onPathSelected.
     */
    private FilterPanel filterController;
    /**
     * Thumbnail panel built on the layoutFrame view. Its listener is a BitmapPathCallback bound to
     * this editor.
     */
    private ThumbnailPanel frameController;
    /**
     * Style panel that receives the style's asset file names from loadStyles, so it must be built
     * before loadStyles runs.
     */
    private StylePanel styleController;
    int selectedIndex;
    int layoutType;    // 1 keeps only the first photo slot in the default layout
    /**
     * Selects the rectangle table in createFrameRects and the asset folder frame/style/<styleId>
     * in loadStyles. Only values 1 to 9 have a table.
     */
    int styleId;
    /**
     * One-based choice within a style's table. For styles 2 to 9 it must be from 1 to 12, because
     * createFrameRects subtracts one and indexes a twelve-entry array.
     */
    int frameCount;
    /**
     * Last height computed by fitImageToWidth, in pixels of the scaled image.
     */
    int imageHeight;
    /**
     * Set to true by the constructor, by markDirty and by every onActivityResult call; nothing in
     * this class clears it.
     */
    boolean dirty;

    // Sizes the image views and the photo slot containers to the screen width and the given height.
    static void resizeToHeight(FrameEditor editor, int height) {
        // The width comes from the display metrics rather than the root view, so every sized view
        // spans the full screen width.
        int screenWidth = SharedHelper.getDisplayMetrics(editor.activity).widthPixels;
        setSize(editor.imageSrc, screenWidth, height);
        setSize(editor.filterImageView, screenWidth, height);
        // Only the wrappers' parents are sized here. The wrappers themselves keep the positions
        // and sizes set from the rectangles.
        setSize((View) editor.sortWrapper0.getParent(), screenWidth, height);
        setSize((View) editor.sortWrapper1.getParent(), screenWidth, height);
        // With layoutType 1 the slot 1 parent keeps the full height set just above. Otherwise
        // slots 1 and 2 get half each, which overwrites that full height. A height of 1000 gives
        // each parent 500, and because integer division drops the remainder, 1001 also gives 500.
        if (editor.layoutType == 1) {
            setSize((View) editor.sortWrapper1.getParent(), screenWidth, height);
        } else {
            setSize((View) editor.sortWrapper1.getParent(), screenWidth, height / 2);
            setSize((View) editor.sortWrapper2.getParent(), screenWidth, height / 2);
        }
    }

    /**
     * Static entry point to setSize. The editor argument is not read, and the same in-place change
     * to the layout params applies.
     */
    static void setViewSize(FrameEditor editor, View view, int width, int height) {
        setSize(view, width, height);
    }

    // Scales the source image to the view width and returns the resulting image height.
    static int fitImageToWidth(FrameEditor editor) {
        // imageSrc must already hold a drawable, and the view should already be laid out. getWidth
        // returns 0 before layout, which makes both the scale and the height 0.
        int intrinsicWidth = editor.imageSrc.getDrawable().getIntrinsicWidth();
        Matrix imageMatrix = editor.imageSrc.getImageMatrix();
        float[] values = new float[9];
        // getValues copies out all nine entries, so only the two scale entries are replaced while
        // the translation and skew stay as the current matrix has them.
        imageMatrix.getValues(values);
        float scale = (float) editor.imageSrc.getWidth() / intrinsicWidth;
        // In an Android Matrix, entries 0 and 4 are the x and y scale. Writing the same value to
        // both keeps the image's aspect ratio while it is fitted to the width.
        values[0] = scale;
        values[4] = scale;
        imageMatrix.setValues(values);
        editor.imageSrc.setImageMatrix(imageMatrix);
        // The height comes from the drawable's own height whether shrinking or enlarging. A view
        // 1080 wide with a 2160 by 1440 drawable gives scale 0.5 and height 720. A 540 by 400
        // drawable gives scale 2.0 and height 800.
        if (scale < 1.0F) {
            editor.imageHeight = (int) (scale * editor.imageSrc.getDrawable().getIntrinsicHeight());
        } else {
            editor.imageHeight = (int) (scale * editor.imageSrc.getDrawable().getIntrinsicHeight());
        }
        // The cast truncates, so a scale of 0.5 on a drawable 1441 high gives 720, not 720.5.
        return editor.imageHeight;
    }

    // Places the photo slot containers again from the frame rectangles.
    static void layoutSlots(FrameEditor editor) {
        // A null or empty rectangle list leaves every wrapper unchanged and registers no listener.
        if (editor.frameRects != null && editor.frameRects.size() > 0) {
            // Wrappers 1 to 9 are hidden first, so when the rectangle list is shorter the unused
            // slots stay hidden. sortWrapper0 is left alone.
            editor.sortWrapper1.setVisibility(View.GONE);
            editor.sortWrapper2.setVisibility(View.GONE);
            editor.sortWrapper3.setVisibility(View.GONE);
            editor.sortWrapper4.setVisibility(View.GONE);
            editor.sortWrapper5.setVisibility(View.GONE);
            editor.sortWrapper6.setVisibility(View.GONE);
            editor.sortWrapper7.setVisibility(View.GONE);
            editor.sortWrapper8.setVisibility(View.GONE);
            editor.sortWrapper9.setVisibility(View.GONE);
            // Each block below places wrapper N from rectangle N-1 the same way: getLeft and
            // getRight become the layout width and height, and getBottom and getTop become x and
            // y. For example, a Padding with left 500, right 400, bottom 20 and top 60 makes a 500
            // by 400 container at x 20, y 60.
            if (editor.frameRects.size() > 0) {
                Padding rect = editor.frameRects.get(0);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                // setX and setY work through the view's translation, so the rectangle's offsets
                // are added on top of where the FrameLayout lays the wrapper out.
                editor.sortWrapper1.setX(rect.getBottom());
                editor.sortWrapper1.setY(rect.getTop());
                editor.sortWrapper1.setLayoutParams(lp);
                editor.sortWrapper1.setVisibility(View.VISIBLE);
            }
            // The size checks are cumulative, so a list of n rectangles shows wrappers 1 to n, up
            // to nine.
            if (editor.frameRects.size() >= 2) {
                Padding rect = editor.frameRects.get(1);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper2.setX(rect.getBottom());
                editor.sortWrapper2.setY(rect.getTop());
                editor.sortWrapper2.setLayoutParams(lp);
                editor.sortWrapper2.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 3) {
                Padding rect = editor.frameRects.get(2);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper3.setX(rect.getBottom());
                editor.sortWrapper3.setY(rect.getTop());
                editor.sortWrapper3.setLayoutParams(lp);
                editor.sortWrapper3.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 4) {
                Padding rect = editor.frameRects.get(3);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper4.setX(rect.getBottom());
                editor.sortWrapper4.setY(rect.getTop());
                editor.sortWrapper4.setLayoutParams(lp);
                editor.sortWrapper4.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 5) {
                Padding rect = editor.frameRects.get(4);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper5.setX(rect.getBottom());
                editor.sortWrapper5.setY(rect.getTop());
                editor.sortWrapper5.setLayoutParams(lp);
                editor.sortWrapper5.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 6) {
                Padding rect = editor.frameRects.get(5);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper6.setX(rect.getBottom());
                editor.sortWrapper6.setY(rect.getTop());
                editor.sortWrapper6.setLayoutParams(lp);
                editor.sortWrapper6.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 7) {
                Padding rect = editor.frameRects.get(6);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper7.setX(rect.getBottom());
                editor.sortWrapper7.setY(rect.getTop());
                editor.sortWrapper7.setLayoutParams(lp);
                editor.sortWrapper7.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 8) {
                Padding rect = editor.frameRects.get(7);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper8.setX(rect.getBottom());
                editor.sortWrapper8.setY(rect.getTop());
                editor.sortWrapper8.setLayoutParams(lp);
                editor.sortWrapper8.setVisibility(View.VISIBLE);
            }
            if (editor.frameRects.size() >= 9) {
                Padding rect = editor.frameRects.get(8);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.getLeft(), (int) rect.getRight());
                editor.sortWrapper9.setX(rect.getBottom());
                editor.sortWrapper9.setY(rect.getTop());
                editor.sortWrapper9.setLayoutParams(lp);
                editor.sortWrapper9.setVisibility(View.VISIBLE);
            }
            // Registered after the wrappers are placed, so the listener runs on a later layout
            // pass of imageSrc. Each call registers another ImageLayoutListener.
            editor.imageSrc.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(editor));
        }
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The steps run in a set order. imageSrc is found before createFrameRects reads its drawable,
     * the style panel is built before loadStyles fills it, and the slot layers are created after
     * the rectangles exist. styleId and frameCount choose the rectangles, and type is used only in
     * the fallback layout when no rectangles come back.
     */
    public FrameEditor(Activity mActivity, RelativeLayout rootLayout, int type, int styleId, int frameCount) {
        super();
        this.activity = mActivity;
        this.rootLayout = rootLayout;
        // imageSrc must already hold a drawable here, because createFrameRects reads its intrinsic
        // width and height a few lines below.
        imageSrc = (ImageView) rootLayout.findViewById(R.id.imageSrc);
        filterImageView = (ImageView) rootLayout.findViewById(R.id.filterImg);
        rootLayout.findViewById(R.id.mainframe);

        this.layoutType = type;
        this.styleId = styleId;
        this.frameCount = frameCount;
        // Computed once, from the drawable's intrinsic width and height. layoutSlots reuses this
        // list later and does not recompute it.
        this.frameRects = this.createFrameRects(this.styleId, this.frameCount);

        LinearLayout panel1 = (LinearLayout) this.rootLayout.findViewById(R.id.layoutFilter);
        this.filterController = new FilterPanel(this, this.frameView0, panel1);
        // Making this editor the callback routes a path chosen in the filter panel to
        // onPathSelected.
        this.filterController.callback = this;
        LinearLayout panel2 = (LinearLayout) this.rootLayout.findViewById(R.id.layoutFrame);
        this.frameController = new ThumbnailPanel(this, this.frameView0, panel2);
        this.frameController.listener = new BitmapPathCallback(this);
        this.styleController = new StylePanel(this, this.frameView0, panel2);
        this.styleController.listener = new FrameSelectionListener(this);
        sortWrapper0 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper);
        sortWrapper1 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper1);
        sortWrapper2 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper2);
        // Slots 1 and 2 start hidden. The rectangle branch shows them again if the list is long
        // enough, and the fallback branch shows them directly.
        sortWrapper1.setVisibility(View.GONE);
        sortWrapper2.setVisibility(View.GONE);

        toolsLayout = (RelativeLayout) this.rootLayout.findViewById(R.id.layoutTools);
        // There are two layouts. With rectangles, up to nine wrappers are placed from them.
        // Without rectangles, slots 1 and 2 are shown, and their sizing is left to the listener
        // registered on imageSrc.
        if (this.frameRects != null && this.frameRects.size() > 0) {
            float textX;
            float textY;
            FrameLayout.LayoutParams lp2;
            // Wrappers 3 to 9 are looked up only on this path, which is why they are null in the
            // fallback layout.
            sortWrapper3 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper3);
            sortWrapper4 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper4);
            sortWrapper5 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper5);
            sortWrapper6 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper6);
            sortWrapper7 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper7);
            sortWrapper8 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper8);
            sortWrapper9 = (FrameLayout) this.rootLayout.findViewById(R.id.photoSortWrapper9);
            sortWrapper3.setVisibility(View.GONE);
            sortWrapper4.setVisibility(View.GONE);
            sortWrapper5.setVisibility(View.GONE);
            sortWrapper6.setVisibility(View.GONE);
            sortWrapper7.setVisibility(View.GONE);
            sortWrapper8.setVisibility(View.GONE);
            sortWrapper9.setVisibility(View.GONE);

            // Slot 0 gets a change listener and a deselect listener, but unlike slots 1 to 9 it
            // gets no requestRemove call and no remove listener.
            this.frameView0 = new StickerLayerView(activity);
            this.frameView0.setChangeListener(new ShowSlot0Listener(this));
            this.frameView0.setDeselectListener(new HideSlot0Listener(this));
            {

                // Each block places wrapper N at rectangle N-1 exactly as layoutSlots does. It
                // then creates frameViewN with requestRemove(true) and gives it its own remove,
                // change and deselect listeners for slot N.
                if (this.frameRects.size() > 0) {
                    Padding rect1 = this.frameRects.get(0);
                    FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams
                            ((int) rect1.getLeft(),
                                    (int) rect1.getRight());
                    textX = rect1.getBottom();
                    textY = rect1.getTop();
                    sortWrapper1.setX(textX);
                    sortWrapper1.setY(textY);
                    sortWrapper1.setLayoutParams(lp1);
                    sortWrapper1.setVisibility(View.VISIBLE);
                    this.frameView1 = new StickerLayerView(activity);
                    this.frameView1.requestRemove(true);
                    this.frameView1.setRemoveListener(new GalleryRequest201Listener(this));
                    this.frameView1.setChangeListener(new ShowSlot1Listener(this));
                    this.frameView1.setDeselectListener(new HideSlot1Listener(this));
                }

                if (this.frameRects.size() >= 2) {
                    Padding rect1 = this.frameRects.get(1);
                    lp2 = new FrameLayout.LayoutParams((int) rect1.getLeft(), (int) rect1.getRight());
                    textX = rect1.getBottom();
                    textY = rect1.getTop();
                    sortWrapper2.setX(textX);
                    sortWrapper2.setY(textY);
                    sortWrapper2.setLayoutParams(lp2);
                    sortWrapper2.setVisibility(View.VISIBLE);
                    this.frameView2 = new StickerLayerView(activity);
                    this.frameView2.requestRemove(true);
                    this.frameView2.setRemoveListener(new GalleryRequest202Listener(this));
                    this.frameView2.setChangeListener(new ShowSlot2Listener(this));
                    this.frameView2.setDeselectListener(new HideSlot2Listener(this));
                }

                if (this.frameRects.size() >= 3) {
                    Padding rect2 = this.frameRects.get(2);
                    lp2 = new FrameLayout.LayoutParams((int) rect2.getLeft(), (int) rect2.getRight());
                    textX = rect2.getBottom();
                    textY = rect2.getTop();
                    sortWrapper3.setX(textX);
                    sortWrapper3.setY(textY);
                    sortWrapper3.setLayoutParams(lp2);
                    sortWrapper3.setVisibility(View.VISIBLE);
                    this.frameView3 = new StickerLayerView(activity);
                    this.frameView3.requestRemove(true);
                    this.frameView3.setRemoveListener(new OpenGallery203Listener(this));
                    this.frameView3.setChangeListener(new ShowSlot3Listener(this));
                    this.frameView3.setDeselectListener(new HideSlot3Listener(this));
                }

                if (this.frameRects.size() >= 4) {
                    Padding rect3 = this.frameRects.get(3);
                    lp2 = new FrameLayout.LayoutParams((int) rect3.getLeft(), (int) rect3.getRight());
                    textX = rect3.getBottom();
                    textY = rect3.getTop();
                    sortWrapper4.setX(textX);
                    sortWrapper4.setY(textY);
                    sortWrapper4.setLayoutParams(lp2);
                    sortWrapper4.setVisibility(View.VISIBLE);
                    this.frameView4 = new StickerLayerView(activity);
                    this.frameView4.requestRemove(true);
                    this.frameView4.setRemoveListener(new OpenGallery204Listener(this));
                    this.frameView4.setChangeListener(new ShowSlot4Listener(this));
                    this.frameView4.setDeselectListener(new HideSlot4Listener(this));
                }

                if (this.frameRects.size() >= 5) {
                    Padding rect4 = this.frameRects.get(4);
                    lp2 = new FrameLayout.LayoutParams((int) rect4.getLeft(), (int) rect4.getRight());
                    textX = rect4.getBottom();
                    textY = rect4.getTop();
                    sortWrapper5.setX(textX);
                    sortWrapper5.setY(textY);
                    sortWrapper5.setLayoutParams(lp2);
                    sortWrapper5.setVisibility(View.VISIBLE);
                    this.frameView5 = new StickerLayerView(activity);
                    this.frameView5.requestRemove(true);
                    this.frameView5.setRemoveListener(new OpenGallery205Listener(this));
                    this.frameView5.setChangeListener(new ShowSlot5Listener(this));
                    this.frameView5.setDeselectListener(new HideSlot5Listener(this));
                }
                if (this.frameRects.size() >= 6) {

                    Padding rect5 = this.frameRects.get(5);
                    lp2 = new FrameLayout.LayoutParams((int) rect5.getLeft(), (int) rect5.getRight());
                    textX = rect5.getBottom();
                    textY = rect5.getTop();
                    sortWrapper6.setX(textX);
                    sortWrapper6.setY(textY);
                    sortWrapper6.setLayoutParams(lp2);
                    sortWrapper6.setVisibility(View.VISIBLE);
                    this.frameView6 = new StickerLayerView(activity);
                    this.frameView6.requestRemove(true);
                    this.frameView6.setRemoveListener(new OpenGallery206Listener(this));
                    this.frameView6.setChangeListener(new ShowSlot6Listener(this));
                    this.frameView6.setDeselectListener(new HideSlot6Listener(this));
                }
                if (this.frameRects.size() >= 7) {

                    Padding rect6 = this.frameRects.get(6);
                    lp2 = new FrameLayout.LayoutParams((int) rect6.getLeft(), (int) rect6.getRight());
                    textX = rect6.getBottom();
                    textY = rect6.getTop();
                    sortWrapper7.setX(textX);
                    sortWrapper7.setY(textY);
                    sortWrapper7.setLayoutParams(lp2);
                    sortWrapper7.setVisibility(View.VISIBLE);
                    this.frameView7 = new StickerLayerView(activity);
                    this.frameView7.requestRemove(true);
                    this.frameView7.setRemoveListener(new OpenGallery207Listener(this));
                    this.frameView7.setChangeListener(new ShowSlot7Listener(this));
                    this.frameView7.setDeselectListener(new HideSlot7Listener(this));
                }
                if (this.frameRects.size() >= 8) {

                    Padding rect7 = this.frameRects.get(7);
                    lp2 = new FrameLayout.LayoutParams((int) rect7.getLeft(), (int) rect7.getRight());
                    textX = rect7.getBottom();
                    textY = rect7.getTop();
                    sortWrapper8.setX(textX);
                    sortWrapper8.setY(textY);
                    sortWrapper8.setLayoutParams(lp2);
                    sortWrapper8.setVisibility(View.VISIBLE);
                    this.frameView8 = new StickerLayerView(activity);
                    this.frameView8.requestRemove(true);
                    this.frameView8.setRemoveListener(new OpenGallery208Listener(this));
                    this.frameView8.setChangeListener(new ShowSlot8Listener(this));
                    this.frameView8.setDeselectListener(new HideSlot8Listener(this));
                }
                if (this.frameRects.size() >= 9) {
                    Padding rect8 = this.frameRects.get(8);
                    lp2 = new FrameLayout.LayoutParams((int) rect8.getLeft(), (int) rect8.getRight());
                    textX = rect8.getBottom();
                    textY = rect8.getTop();
                    sortWrapper9.setX(textX);
                    sortWrapper9.setY(textY);
                    sortWrapper9.setLayoutParams(lp2);
                    sortWrapper9.setVisibility(View.VISIBLE);

                    this.frameView9 = new StickerLayerView(activity);
                    this.frameView9.requestRemove(true);
                    this.frameView9.setRemoveListener(new OpenGallery209Listener(this));
                    this.frameView9.setChangeListener(new ShowSlot9Listener(this));
                    this.frameView9.setDeselectListener(new HideSlot9Listener(this));
                }

                // Registered once every wrapper is placed, so SlotLayoutListener runs on a later
                // layout pass of imageSrc with all slots already positioned.
                imageSrc.getViewTreeObserver().addOnGlobalLayoutListener(new SlotLayoutListener(this));

            }
        } else {
            // Fallback with no rectangles: slots 1 and 2 are shown and three layers are created
            // for slots 0 to 2.
            sortWrapper1.setVisibility(View.VISIBLE);
            sortWrapper2.setVisibility(View.VISIBLE);

            this.frameView0 = new StickerLayerView(activity);
            this.frameView1 = new StickerLayerView(activity);
            this.frameView2 = new StickerLayerView(activity);
            this.frameView1.requestRemove(true);
            this.frameView2.requestRemove(true);
            // Slots 1 and 2 get remove listeners here, but not the change and deselect listeners
            // that the rectangle branch attaches.
            this.frameView1.setRemoveListener(new OpenGallery201Listener(this));
            this.frameView2.setRemoveListener(new OpenGallery202Listener(this));
            if (type == 1) {
                this.sortWrapper2.setVisibility(View.GONE);
            }
            imageSrc.getViewTreeObserver().addOnGlobalLayoutListener(new SlotSizeLayoutListener(this, type));
        }

        // Any failure while listing or parsing the style assets is printed and swallowed, so the
        // editor still finishes construction without style files.
        try {
            this.loadStyles();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dirty = true;
    }

    /**
     * The result is whatever AdLauncher.getFrameRects returns for a mode number and the drawable's
     * intrinsic width and height. Style 1 always passes mode 1. Styles 2 to 9 take the mode from
     * their table at frameType minus one; for example, styleId 3 with frameType 10 gives index 9
     * and mode 26.
     */
    public final ArrayList<Padding> createFrameRects(int styleId, int frameType) {
        new AdLauncher();
        int[] rectModes = null;
        // Subtracting one maps a frame count of 1 to 12 onto array indices 0 to 11. A frame count
        // of 0 or above 12 falls outside the table.
        frameType = frameType - 1;
        ArrayList<Padding> rects;
        // Both sizes come from imageSrc's drawable, so one must be set. A drawable without an
        // intrinsic size reports -1 for these.
        int width = this.imageSrc.getDrawable().getIntrinsicWidth();
        int height = this.imageSrc.getDrawable().getIntrinsicHeight();
        // Style 1 ignores frameType. Styles 2 to 9 pick one of twelve table entries. Both pass the
        // drawable's width and height. Any other styleId
        // leaves rectModes null, so the table lookup throws NullPointerException.
        if (styleId == 1) {
            rects = AdLauncher.getFrameRects(1, width, height);
        } else {
            if (styleId == 2) {
                rectModes = new int[]{2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 14, 15};
            } else if (styleId == 3) {
                rectModes = new int[]{16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 25, 28};
            } else if (styleId == 4) {
                rectModes = new int[]{30, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 43};
            } else if (styleId == 5) {
                rectModes = new int[]{49, 50, 51, 52, 53, 54, 55, 56, 57, 108, 109, 110};
            } else if (styleId == 6) {
                rectModes = new int[]{58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69};
            } else if (styleId == 7) {
                rectModes = new int[]{72, 73, 74, 75, 76, 77, 78, 111, 112, 113, 114, 115};
            } else if (styleId == 8) {
                rectModes = new int[]{79, 80, 81, 82, 83, 84, 85, 86, 116, 117, 118, 119};
            } else if (styleId == 9) {
                rectModes = new int[]{87, 88, 89, 90, 91, 92, 93, 120, 121, 122, 123, 124};
            }
            rects = AdLauncher.getFrameRects(rectModes[frameType], width, height);
        }
        return rects;
    }

    /**
     * Position 0 opens StickerActivity with request code 1921. Positions 1 to 9 open
     * GalleryActivity with request code 200 plus the position, which onActivityResult maps back to
     * frameView1 through frameView9. Any other position does nothing.
     */
    public final void openPicker(int position) {
        if (position == 0) {
            // Tools and panels are hidden before the picker opens, so none of them is still
            // showing when the editor comes back.
            this.pauseEditing();
            this.activity.startActivityForResult(new Intent(this.activity, StickerActivity.class), 1921);
        } else if (position == 1) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 201);
        } else if (position == 2) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 202);
        } else if (position == 3) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 203);
        } else if (position == 4) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 204);
        } else if (position == 5) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 205);
        } else if (position == 6) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 206);
        } else if (position == 7) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 207);
        } else if (position == 8) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 208);
        } else if (position == 9) {
            this.pauseEditing();
            this.activity.startActivityForResult(
                    new Intent(this.activity, GalleryActivity.class)
                            .putExtra("fromMain", 0), 209);
        }
    }

    /**
     * Replaces the selected item of the given slot with a horizontally flipped bitmap from
     * ImageUtils.flipBitmap. If the slot has no selection, getSelectedBitmap returns null and
     * nothing changes. Indices outside 0 to 9 do nothing.
     */
    public final void flipHorizontal(int index) {
        Bitmap bitmap;
        if (index == 0) {
            bitmap = this.frameView0.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                // The flipped bitmap goes back through replaceSelectedBitmap with false, and
                // invalidate then redraws the slot with it.
                this.frameView0.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView0.invalidate();
            }
        } else if (index == 1) {
            bitmap = this.frameView1.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView1.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView1.invalidate();
            }
        } else if (index == 2) {
            bitmap = this.frameView2.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView2.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView2.invalidate();
            }
        } else if (index == 3) {
            bitmap = this.frameView3.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView3.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView3.invalidate();
            }
        } else if (index == 4) {
            bitmap = this.frameView4.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView4.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView4.invalidate();
            }
        } else if (index == 5) {
            bitmap = this.frameView5.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView5.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView5.invalidate();
            }
        } else if (index == 6) {
            bitmap = this.frameView6.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView6.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView6.invalidate();
            }
        } else if (index == 7) {
            bitmap = this.frameView7.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView7.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView7.invalidate();
            }
        } else if (index == 8) {
            bitmap = this.frameView8.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView8.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView8.invalidate();
            }
        } else if (index == 9) {
            bitmap = this.frameView9.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipHorizontalMode);
                this.frameView9.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView9.invalidate();
            }
        }
    }

    /**
     * Same as flipHorizontal, but mirrors vertically.
     */
    public final void flipVertical(int index) {
        Bitmap bitmap;
        // Index 0 is the frame and sticker layer, so a flip there acts on the selected frame or
        // sticker rather than on a photo.
        if (index == 0) {
            bitmap = this.frameView0.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView0.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView0.invalidate();
            }
        } else if (index == 1) {
            bitmap = this.frameView1.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView1.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView1.invalidate();
            }
        } else if (index == 2) {
            bitmap = this.frameView2.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView2.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView2.invalidate();
            }
        } else if (index == 3) {
            bitmap = this.frameView3.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView3.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView3.invalidate();
            }
        } else if (index == 4) {
            bitmap = this.frameView4.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView4.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView4.invalidate();
            }
        } else if (index == 5) {
            bitmap = this.frameView5.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView5.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView5.invalidate();
            }
        } else if (index == 6) {
            bitmap = this.frameView6.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView6.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView6.invalidate();
            }
        } else if (index == 7) {
            bitmap = this.frameView7.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView7.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView7.invalidate();
            }
        } else if (index == 8) {
            bitmap = this.frameView8.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView8.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView8.invalidate();
            }
        } else if (index == 9) {
            bitmap = this.frameView9.getSelectedBitmap();
            if (bitmap != null) {
                bitmap = ImageUtils.flipBitmap(bitmap, ImageUtils.flipVerticalMode);
                this.frameView9.replaceSelectedBitmap(bitmap, Boolean.valueOf(false));
                this.frameView9.invalidate();
            }
        }
    }

    /**
     * Calls moveSelected on the given slot with 0.15 for both arguments. zoomOut passes -0.15, so
     * one call of each on the same slot passes opposite amounts. Indices outside 0 to 9 do
     * nothing.
     */
    public final void zoomIn(int index) {
        if (index == 0) {
            this.frameView0.moveSelected(0.15f, 0.15f);
            this.frameView0.invalidate();
        } else if (index == 1) {
            this.frameView1.moveSelected(0.15f, 0.15f);
            this.frameView1.invalidate();
        } else if (index == 2) {
            this.frameView2.moveSelected(0.15f, 0.15f);
            this.frameView2.invalidate();
        } else if (index == 3) {
            this.frameView3.moveSelected(0.15f, 0.15f);
            this.frameView3.invalidate();
        } else if (index == 4) {
            this.frameView4.moveSelected(0.15f, 0.15f);
            this.frameView4.invalidate();
        } else if (index == 5) {
            this.frameView5.moveSelected(0.15f, 0.15f);
            this.frameView5.invalidate();
        } else if (index == 6) {
            this.frameView6.moveSelected(0.15f, 0.15f);
            this.frameView6.invalidate();
        } else if (index == 7) {
            this.frameView7.moveSelected(0.15f, 0.15f);
            this.frameView7.invalidate();
        } else if (index == 8) {
            this.frameView8.moveSelected(0.15f, 0.15f);
            this.frameView8.invalidate();
        } else if (index == 9) {
            this.frameView9.moveSelected(0.15f, 0.15f);
            this.frameView9.invalidate();
        }
    }

    /**
     * Mirrors zoomIn with -0.15 for both arguments. invalidate makes the slot redraw after the
     * change.
     */
    public final void zoomOut(int index) {
        if (index == 0) {
            this.frameView0.moveSelected(-0.15f, -0.15f);
            this.frameView0.invalidate();
        } else if (index == 1) {
            this.frameView1.moveSelected(-0.15f, -0.15f);
            this.frameView1.invalidate();
        } else if (index == 2) {
            this.frameView2.moveSelected(-0.15f, -0.15f);
            this.frameView2.invalidate();
        } else if (index == 3) {
            this.frameView3.moveSelected(-0.15f, -0.15f);
            this.frameView3.invalidate();
        } else if (index == 4) {
            this.frameView4.moveSelected(-0.15f, -0.15f);
            this.frameView4.invalidate();
        } else if (index == 5) {
            this.frameView5.moveSelected(-0.15f, -0.15f);
            this.frameView5.invalidate();
        } else if (index == 6) {
            this.frameView6.moveSelected(-0.15f, -0.15f);
            this.frameView6.invalidate();
        } else if (index == 7) {
            this.frameView7.moveSelected(-0.15f, -0.15f);
            this.frameView7.invalidate();
        } else if (index == 8) {
            this.frameView8.moveSelected(-0.15f, -0.15f);
            this.frameView8.invalidate();
        } else if (index == 9) {
            this.frameView9.moveSelected(-0.15f, -0.15f);
            this.frameView9.invalidate();
        }
    }

    /**
     * Passes the negated ImageUtils.quarterPi to rotateSelected for the given slot. rotateRight
     * passes the value unchanged, so a left and a right rotation pass opposite angles.
     */
    public final void rotateLeft(int index) {
        if (index == 0) {
            this.frameView0.rotateSelected(-ImageUtils.quarterPi);
            this.frameView0.invalidate();
        } else if (index == 1) {
            this.frameView1.rotateSelected(-ImageUtils.quarterPi);
            this.frameView1.invalidate();
        } else if (index == 2) {
            this.frameView2.rotateSelected(-ImageUtils.quarterPi);
            this.frameView2.invalidate();
        } else if (index == 3) {
            this.frameView3.rotateSelected(-ImageUtils.quarterPi);
            this.frameView3.invalidate();
        } else if (index == 4) {
            this.frameView4.rotateSelected(-ImageUtils.quarterPi);
            this.frameView4.invalidate();
        } else if (index == 5) {
            this.frameView5.rotateSelected(-ImageUtils.quarterPi);
            this.frameView5.invalidate();
        } else if (index == 6) {
            this.frameView6.rotateSelected(-ImageUtils.quarterPi);
            this.frameView6.invalidate();
        } else if (index == 7) {
            this.frameView7.rotateSelected(-ImageUtils.quarterPi);
            this.frameView7.invalidate();
        } else if (index == 8) {
            this.frameView8.rotateSelected(-ImageUtils.quarterPi);
            this.frameView8.invalidate();
        } else if (index == 9) {
            this.frameView9.rotateSelected(-ImageUtils.quarterPi);
            this.frameView9.invalidate();
        }
    }

    /**
     * Same dispatch as rotateLeft, with the positive ImageUtils.quarterPi. Indices outside 0 to 9
     * do nothing.
     */
    public final void rotateRight(int index) {
        if (index == 0) {
            this.frameView0.rotateSelected(ImageUtils.quarterPi);
            this.frameView0.invalidate();
        } else if (index == 1) {
            this.frameView1.rotateSelected(ImageUtils.quarterPi);
            this.frameView1.invalidate();
        } else if (index == 2) {
            this.frameView2.rotateSelected(ImageUtils.quarterPi);
            this.frameView2.invalidate();
        } else if (index == 3) {
            this.frameView3.rotateSelected(ImageUtils.quarterPi);
            this.frameView3.invalidate();
        } else if (index == 4) {
            this.frameView4.rotateSelected(ImageUtils.quarterPi);
            this.frameView4.invalidate();
        } else if (index == 5) {
            this.frameView5.rotateSelected(ImageUtils.quarterPi);
            this.frameView5.invalidate();
        } else if (index == 6) {
            this.frameView6.rotateSelected(ImageUtils.quarterPi);
            this.frameView6.invalidate();
        } else if (index == 7) {
            this.frameView7.rotateSelected(ImageUtils.quarterPi);
            this.frameView7.invalidate();
        } else if (index == 8) {
            this.frameView8.rotateSelected(ImageUtils.quarterPi);
            this.frameView8.invalidate();
        } else if (index == 9) {
            this.frameView9.rotateSelected(ImageUtils.quarterPi);
            this.frameView9.invalidate();
        }
    }

    public final void hideTools() {
        this.toolsLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the tools for any index, but only index 0 removes its selected item. For indices 1 to
     * 9 the slot content stays as it is.
     */
    public final void resetFrame(int index) {
        this.toolsLayout.setVisibility(View.GONE);
        if (index == 0) {
            this.frameView0.removeSelected();
            this.frameView0.invalidate();
        }
    }

    /**
     * Searches the subfolders of the frame/style assets for the one named by styleId and hands its
     * sorted file names to the style panel. The loop stops at the first match. Nothing is added
     * when no folder matches or the listing is empty.
     */
    private void loadStyles()
            throws Exception {
        String[] styleDirs = SharedHelper.listAssets(this.activity, "frame/style");
        if (styleDirs != null && styleDirs.length > 0) {
            // Arrays.asList returns a list backed by the array, so sorting it reorders styleDirs
            // itself and the loop below walks the sorted order.
            sortByName(Arrays.asList(styleDirs));
            for (String styleDir : styleDirs) {
                // Every folder name must parse as an int. A non-numeric name throws
                // NumberFormatException out of this method, and the constructor catches it.
                int styleNumber = Integer.valueOf(styleDir);
                if (styleNumber == this.styleId) {
                    String[] styleFiles = SharedHelper.listAssets(this.activity, "frame/style"
                            + File.separator + styleNumber);
                    // The same in-place sort is applied to the file names, so the style panel
                    // receives them in comparator order.
                    sortByName(Arrays.asList(styleFiles));
                    this.styleController.addStyleFiles(this.styleId, styleFiles);
                    break;
                }
            }
        }
    }

    /**
     * Sorts the given list in place with NumericNameComparator. When the list is an Arrays.asList
     * view, the array behind it is reordered as well.
     */
    private void sortByName(List<String> names) {
        Collections.sort(names, new NumericNameComparator(this));
    }

    /**
     * Closes the thumbnail panel and the tools before toggling the filter panel, so the filter and
     * thumbnail panels are not left open together.
     */
    public final void showFilterPanel() {
        this.frameController.hidePanel();
        this.toolsLayout.setVisibility(View.GONE);
        this.filterController.toggle();
    }

    /**
     * Hides the tools and the filter panel before toggling the style panel. The thumbnail panel is
     * not touched here.
     */
    public final void showStylePanel() {
        this.toolsLayout.setVisibility(View.GONE);
        this.filterController.hide();
        this.styleController.toggle();
    }

    /**
     * Adds the drawable as a new item on slot 0, restores imageSrc to full opacity and shows the
     * tools.
     */
    public final void setFrame(Drawable frame) {
        this.frameView0.addItem(activity, frame);
        this.imageSrc.setAlpha(1.0F);
        this.toolsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Used for request code 1921. The sticker result replaces the item selected in slot 0 instead
     * of adding a new one.
     */
    public final void setFrameDirect(Drawable drawable) {
        this.frameView0.replaceSelectedDrawable(drawable);
        this.imageSrc.setAlpha(1.0F);
        this.toolsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Like setFrame, but addItem is given an extra true argument.
     */
    public final void setFrameScaled(Drawable drawable) {
        this.frameView0.addItem(activity, drawable, true);
        this.imageSrc.setAlpha(1.0F);
        this.toolsLayout.setVisibility(View.VISIBLE);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Returns true when the filter or thumbnail panel was open and has now been hidden, and false
     * when neither was. The style panel is not checked.
     */
    public final boolean closePanels() {
        boolean anyClosed = false;

        if (this.filterController.visible) {
            this.filterController.hide();
            anyClosed = true;
        }

        if (this.frameController.visible) {
            this.frameController.hidePanel();
            anyClosed = true;
        }

        return anyClosed;
    }

    /**
     * Writes straight into the view's existing layout params, so the view must already have them.
     * Nothing here requests a layout; the new size takes effect on the view's next layout pass.
     */
    static void setSize(View view, int width, int height) {
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
    }

    /**
     * Only the request code and data are taken, so a result is handled the same way whatever its
     * result code was, and data must be non-null. Code 1921 replaces the selected item of slot 0.
     * Codes 201 to 209 fill slot N, for N equal to the code minus 200, with the image at the idRes
     * path.
     */
    public final void onActivityResult(int requestCode, Intent data) {
        dirty = true;

        if (requestCode == 1921) {
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));
            setFrameDirect(drawable);
        } else if (requestCode == 201) {
            // The slot's previous items are cleared and dragging is turned on before the new
            // drawable is added, so after a result each photo slot holds only that image.
            this.frameView1.clearItems();
            this.frameView1.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView1.addItem(this.activity, drawable);
            // Every slot result ends with full opacity on imageSrc and the tools shown, as in
            // setFrame.
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 202) {

            this.frameView2.clearItems();
            this.frameView2.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView2.addItem(this.activity, drawable);
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 203) {

            this.frameView3.clearItems();
            this.frameView3.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView3.addItem(this.activity, drawable);
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 204) {
            this.frameView4.clearItems();
            this.frameView4.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView4.addItem(this.activity, drawable);
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 205) {

            this.frameView5.clearItems();
            this.frameView5.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView5.addItem(this.activity, drawable);
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);

        } else if (requestCode == 206) {

            this.frameView6.clearItems();
            this.frameView6.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView6.addItem(this.activity, drawable);
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);

        } else if (requestCode == 207) {

            this.frameView7.clearItems();
            this.frameView7.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView7.addItem(this.activity, drawable);
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);

        } else if (requestCode == 208) {

            this.frameView8.clearItems();
            this.frameView8.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView8.addItem(this.activity, drawable);
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);

        } else if (requestCode == 209) {

            this.frameView9.clearItems();
            this.frameView9.dragEnabled = true;
            Drawable drawable = Drawable.createFromPath(data.getStringExtra("idRes"));

            this.frameView9.addItem(this.activity, drawable);
            this.imageSrc.setAlpha(1.0F);
            this.toolsLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Deselects the items of slot 0, so a save captures no selection outline.
     */
    public final void deselect() {
        this.frameView0.deselectAll();
    }

    // Downloaded filters come back as a file path, shown over the photo like the bundled ones.
    @Override
    public final void onPathSelected(String path) {
        // The overlay is made visible before its bitmap is set. loadRotatedBitmap reads the image
        // file at the given path.
        this.filterImageView.setVisibility(View.VISIBLE);
        this.filterImageView.setImageBitmap(ImageUtils.loadRotatedBitmap(path));
    }

    public final void markDirty() {
        dirty = true;
    }

    /**
     * Hides the tools and the filter and thumbnail panels at once; openPicker calls this before
     * every launch. The style panel is not hidden here.
     */
    public final void pauseEditing() {
        toolsLayout.setVisibility(View.GONE);
        filterController.hideImmediately();
        frameController.hideImmediately();
    }

}

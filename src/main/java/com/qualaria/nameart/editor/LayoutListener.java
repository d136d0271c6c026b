/*
 * Once a layout pass has run for imageSrc, sizes PhotoEditor2's image, filter, wrapper and photo
 * views, then places photoView0 to photoView2 in their wrappers and gives photoView1, and in mode
 * 2 also photoView2, an add-button item. The height comes from PhotoEditor2.fitImageToWidth and
 * the width from the display's pixel width, and mode together with the editor's layoutMode decides
 * how photoView1 and photoView2 share that area.
 */
package com.qualaria.nameart.editor;

import android.view.ViewTreeObserver;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.ImageUtils;
import com.qualaria.nameart.util.SharedHelper;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private PhotoEditor2 target;
    /**
     * Set by the creator: 1 gives photoView1 the full area, 2 lets layoutMode split it between
     * photoView1 and photoView2, and any other value sizes only photoView0 and the shared views.
     */
    private int mode;

    LayoutListener(PhotoEditor2 editor, int mode) {
        this.target = editor;
        this.mode = mode;
    }

    @Override
    public final void onGlobalLayout() {
        this.target.imageSrc.getDrawable().getIntrinsicWidth();
        this.target.imageSrc.getDrawable().getIntrinsicHeight();

        // The height returned here is used for every view sized below, so all of them share one
        // height.
        int height = PhotoEditor2.fitImageToWidth(this.target);
        this.target.imageSrc.getWidth();
        PhotoEditor2.resizeToHeight(this.target, height);
        // Width is the display's full pixel width, not the measured width of imageSrc.
        int width = SharedHelper.getDisplayMetrics(this.target.activity).widthPixels;
        PhotoEditor2.setViewSize(this.target.imageSrc, width, height);
        PhotoEditor2.setViewSize(this.target.filterImage, width, height);

        this.target.photoView0.setViewWidth(width);
        PhotoEditor2.setViewSize(this.target.sortWrapper, width, height);
        this.target.photoView0.setViewHeight(height);
        // Example with width 1080 and height 1440: mode 2 with layoutMode 1 gives each view 1080
        // by 720, stacked; layoutMode 2 gives each 540 by 1440, side by side. An odd width such as
        // 1081 halves to 540 by integer division.
        if (this.mode == 1) {
            this.target.photoView1.setViewWidth(width);
            this.target.photoView2.setViewWidth(width);
        } else if (this.mode == 2) {
            if (this.target.layoutMode == 1) {
                this.target.photoView1.setViewWidth(width);
                this.target.photoView2.setViewWidth(width);
            } else if (this.target.layoutMode == 2) {
                this.target.photoView1.setViewWidth(width / 2);
                this.target.photoView2.setViewWidth(width / 2);
            }
        }

        // In mode 1 only photoView1 gets a height; in mode 2 any layoutMode other than 1 gives
        // both views the full height.
        if (this.mode == 1) {
            this.target.photoView1.setViewHeight(height);
        } else if (this.mode == 2) {
            if (this.target.layoutMode == 1) {
                this.target.photoView1.setViewHeight(height / 2);
                this.target.photoView2.setViewHeight(height / 2);
            } else {
                this.target.photoView1.setViewHeight(height);
                this.target.photoView2.setViewHeight(height);
            }
        }

        PhotoEditor2.resizeToHeight(this.target, height);
        // The photo views are added to their wrappers only here; adding a view that already has a
        // parent throws, so the listener must not run twice, which the self-removal below ensures.
        this.target.sortWrapper.addView(this.target.photoView0);
        this.target.sortWrapper1.addView(this.target.photoView1);
        this.target.sortWrapper2.addView(this.target.photoView2);
        if (this.mode == 1) {
            this.target.photoView1.addItem(this.target.activity, ImageUtils.getAddButtonDrawable(this.target.activity, R.drawable.btn_add));
        } else if (this.mode == 2) {
            this.target.photoView1.addItem(this.target.activity, ImageUtils.getAddButtonDrawable(this.target.activity, R.drawable.btn_add));
            this.target.photoView2.addItem(this.target.activity, ImageUtils.getAddButtonDrawable(this.target.activity, R.drawable.btn_add));
        }
        // Runs only once: the listener unregisters itself after sizing the views
        ImageUtils.removeLayoutListener(this.target.imageSrc, this);
    }
}

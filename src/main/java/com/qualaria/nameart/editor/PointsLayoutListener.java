/*
 * Lays out a grid frame once the editor's image view has been measured: it fits the frame image to
 * the width, sizes the image and filter overlay views to the screen width and fitted height, and
 * places up to nine photo slots. Each slot takes one entry of the editor's frameRects, scaled by
 * the ratio of imageSrc's displayed width to the frame bitmap's intrinsic width. For each slot it
 * positions and sizes a wrapper, sizes its photo view, attaches it and seeds it with an add-button
 * item. Last, photoView0 is attached to the main wrapper.
 */
package com.qualaria.nameart.editor;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qualaria.nameart.View.customView.Padding;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.SharedHelper;

final class PointsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private PhotoEditor2 owner;

    PointsLayoutListener(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onGlobalLayout() {
        // imageSrc must already hold a drawable here, as FrameIndexListener sets, or getDrawable()
        // returns null and this call throws.
        int w = this.owner.imageSrc.getDrawable().getIntrinsicWidth();
        int h = this.owner.imageSrc.getDrawable().getIntrinsicHeight();
        // The height used from here on is the one fitImageToWidth returns; it goes to
        // resizeToHeight and to every full-size view below.
        h = PhotoEditor2.fitImageToWidth(this.owner);
        // scale from the frame bitmap's intrinsic size to the displayed view
        float lay = ((float) this.owner.imageSrc.getWidth()) / ((float) w);
        PhotoEditor2.resizeToHeight(this.owner, h);
        // The full-size views take the device's screen width in pixels rather than imageSrc's
        // measured width.
        int screenWidth = SharedHelper.getDisplayMetrics(this.owner.activity).widthPixels;
        PhotoEditor2.resizeView(this.owner, this.owner.imageSrc, screenWidth, h);
        PhotoEditor2.resizeView(this.owner, this.owner.filterImage, screenWidth, h);
        this.owner.photoView0.setViewWidth(screenWidth);
        this.owner.photoView0.setViewHeight(h);
        // Slot 1 reads frameRects[0], mapping getLeft to width, getRight to height, getBottom to x
        // and getTop to y, each multiplied by lay. With an intrinsic width of 1000 and imageSrc
        // 500 wide, lay is 0.5, so a rect with left 400, right 300, bottom 100 and top 50 gives a
        // 200 by 150 wrapper at x 50, y 25.
        if (this.owner.frameRects.size() > 0) {
            Padding rect = this.owner.frameRects.get(0);
            // The int casts truncate sizes, while setX and setY keep the fractional float
            // positions.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper1.setX(rect.getBottom() * lay);
            this.owner.sortWrapper1.setY(rect.getTop() * lay);
            this.owner.sortWrapper1.setLayoutParams(params);
            this.owner.photoView1.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView1.setViewHeight((int) (rect.getRight() * lay));
            // Android throws IllegalStateException when addView gets a child that already has a
            // parent, so this block must not run twice for the same photo view.
            this.owner.sortWrapper1.addView(this.owner.photoView1);
            // Each slot receives the drawable built from R.drawable.btn_add as an item through
            // addItem.
            this.owner.photoView1.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            // resizeView gets the same truncated width and height as the LayoutParams set above.
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper1, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // The following blocks repeat slot 1's steps for slots 2 to 9, each guarded by frameRects
        // having at least that many entries; a frame with three rects fills sortWrapper1 to
        // sortWrapper3 and leaves slots 4 to 9 untouched.
        if (this.owner.frameRects.size() >= 2) {
            Padding rect = this.owner.frameRects.get(1);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper2.setX(rect.getBottom() * lay);
            this.owner.sortWrapper2.setY(rect.getTop() * lay);
            this.owner.sortWrapper2.setLayoutParams(params);
            this.owner.photoView2.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView2.setViewHeight((int) (rect.getRight() * lay));
            this.owner.sortWrapper2.addView(this.owner.photoView2);
            this.owner.photoView2.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper2, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 3 reads frameRects[2], with the same field mapping and scaling as slot 1.
        if (this.owner.frameRects.size() >= 3) {
            Padding rect = this.owner.frameRects.get(2);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper3.setX(rect.getBottom() * lay);
            this.owner.sortWrapper3.setY(rect.getTop() * lay);
            this.owner.sortWrapper3.setLayoutParams(params);
            this.owner.photoView3.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView3.setViewHeight((int) (rect.getRight() * lay));
            this.owner.sortWrapper3.addView(this.owner.photoView3);
            this.owner.photoView3.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper3, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 4 reads frameRects[3]; only frames with four or more rects reach it.
        if (this.owner.frameRects.size() >= 4) {
            Padding rect = this.owner.frameRects.get(3);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper4.setX(rect.getBottom() * lay);
            this.owner.sortWrapper4.setY(rect.getTop() * lay);
            this.owner.sortWrapper4.setLayoutParams(params);
            this.owner.photoView4.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView4.setViewHeight((int) (rect.getRight() * lay));
            this.owner.sortWrapper4.addView(this.owner.photoView4);
            this.owner.photoView4.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper4, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 5 reads frameRects[4]; only frames with five or more rects reach it.
        if (this.owner.frameRects.size() >= 5) {
            Padding rect = this.owner.frameRects.get(4);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper5.setX(rect.getBottom() * lay);
            this.owner.sortWrapper5.setY(rect.getTop() * lay);
            this.owner.sortWrapper5.setLayoutParams(params);
            this.owner.photoView5.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView5.setViewHeight((int) (rect.getRight() * lay));
            this.owner.sortWrapper5.addView(this.owner.photoView5);
            this.owner.photoView5.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper5, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 6 reads frameRects[5]; only frames with six or more rects reach it.
        if (this.owner.frameRects.size() >= 6) {
            Padding rect = this.owner.frameRects.get(5);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper6.setX(rect.getBottom() * lay);
            this.owner.sortWrapper6.setY(rect.getTop() * lay);
            this.owner.sortWrapper6.setLayoutParams(params);
            this.owner.photoView6.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView6.setViewHeight((int) (rect.getRight() * lay));
            this.owner.sortWrapper6.addView(this.owner.photoView6);
            this.owner.photoView6.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper6, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 7 reads frameRects[6]; only frames with seven or more rects reach it.
        if (this.owner.frameRects.size() >= 7) {
            Padding rect = this.owner.frameRects.get(6);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper7.setX(rect.getBottom() * lay);
            this.owner.sortWrapper7.setY(rect.getTop() * lay);
            this.owner.sortWrapper7.setLayoutParams(params);
            this.owner.photoView7.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView7.setViewHeight((int) (rect.getRight() * lay));
            this.owner.sortWrapper7.addView(this.owner.photoView7);
            this.owner.photoView7.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper7, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 8 reads frameRects[7]; only frames with eight or more rects reach it.
        if (this.owner.frameRects.size() >= 8) {
            Padding rect = this.owner.frameRects.get(7);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper8.setX(rect.getBottom() * lay);
            this.owner.sortWrapper8.setY(rect.getTop() * lay);
            this.owner.sortWrapper8.setLayoutParams(params);
            this.owner.photoView8.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView8.setViewHeight((int) (rect.getRight() * lay));
            this.owner.sortWrapper8.addView(this.owner.photoView8);
            this.owner.photoView8.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper8, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 9 is the last, so frameRects entries past index 8 get no view.
        if (this.owner.frameRects.size() >= 9) {
            Padding rect = this.owner.frameRects.get(8);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper9.setX(rect.getBottom() * lay);
            this.owner.sortWrapper9.setY(rect.getTop() * lay);
            this.owner.sortWrapper9.setLayoutParams(params);
            this.owner.photoView9.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView9.setViewHeight((int) (rect.getRight() * lay));
            this.owner.sortWrapper9.addView(this.owner.photoView9);
            this.owner.photoView9.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper9, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // photoView0 goes into sortWrapper only after all slot containers are filled.
        this.owner.sortWrapper.addView(this.owner.photoView0);
        // Passing itself to removeLayoutListener ends this setup; if the listener were still
        // registered on the next layout pass, every addView above would run again on views that
        // already have parents.
        ImageUtils.removeLayoutListener(this.owner.imageSrc, this);
    }
}

/*
 * Repositions and resizes up to nine photo slot wrappers over the editor's frame image after a
 * layout pass. Like PointsLayoutListener it fits the image to the width and scales each frameRects
 * entry by imageSrc's displayed width over the frame bitmap's intrinsic width. It leaves imageSrc
 * and filterImage unsized and calls no resizeToHeight, no addView and no addItem, so it changes
 * only the geometry of the wrappers and photo views.
 */
package com.qualaria.nameart.editor;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qualaria.nameart.View.customView.Padding;
import com.qualaria.nameart.util.ImageUtils;
import com.qualaria.nameart.util.SharedHelper;

final class PointsOverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private PhotoEditor2 owner;

    PointsOverlayLayoutListener(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onGlobalLayout() {
        // imageSrc must already show a drawable, or getDrawable() returns null and this call
        // throws.
        int w = this.owner.imageSrc.getDrawable().getIntrinsicWidth();
        int h = this.owner.imageSrc.getDrawable().getIntrinsicHeight();
        // The height returned by fitImageToWidth is used below only for photoView0.
        h = PhotoEditor2.fitImageToWidth(this.owner);
        // scale from the frame bitmap's intrinsic size to the displayed view
        float lay = ((float) this.owner.imageSrc.getWidth()) / ((float) w);
        // The width is the device's screen width in pixels, not imageSrc's measured width.
        int screenWidth = SharedHelper.getDisplayMetrics(this.owner.activity).widthPixels;
        // photoView0 gets the screen width and the view height h, as imageSrc has.
        this.owner.photoView0.setViewWidth(screenWidth);
        this.owner.photoView0.setViewHeight(h);
        // Slot 1 uses frameRects[0]: width from getLeft, height from getRight, x from getBottom
        // and y from getTop, each times lay. With lay 0.75, left 400 and right 201 give a 300 by
        // 150 slot, because 150.75 is truncated by the cast.
        if (this.owner.frameRects.size() > 0) {
            Padding rect = this.owner.frameRects.get(0);
            // The wrapper's LayoutParams, its resizeView call and the photo view's size all get
            // the same truncated width and height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper1.setX(rect.getBottom() * lay);
            this.owner.sortWrapper1.setY(rect.getTop() * lay);
            this.owner.sortWrapper1.setLayoutParams(params);
            // The photo view is sized to match its wrapper exactly but is not attached here.
            this.owner.photoView1.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView1.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper1, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slots 2 to 9 repeat slot 1's steps, each run only when frameRects has at least that many
        // entries.
        if (this.owner.frameRects.size() >= 2) {
            Padding rect = this.owner.frameRects.get(1);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper2.setX(rect.getBottom() * lay);
            this.owner.sortWrapper2.setY(rect.getTop() * lay);
            this.owner.sortWrapper2.setLayoutParams(params);
            this.owner.photoView2.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView2.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper2, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 3 reads frameRects[2], scaled by the same lay as every other slot.
        if (this.owner.frameRects.size() >= 3) {
            Padding rect = this.owner.frameRects.get(2);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper3.setX(rect.getBottom() * lay);
            this.owner.sortWrapper3.setY(rect.getTop() * lay);
            this.owner.sortWrapper3.setLayoutParams(params);
            this.owner.photoView3.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView3.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper3, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 4 reads frameRects[3]; frames with fewer rects leave sortWrapper4 as it was.
        if (this.owner.frameRects.size() >= 4) {
            Padding rect = this.owner.frameRects.get(3);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper4.setX(rect.getBottom() * lay);
            this.owner.sortWrapper4.setY(rect.getTop() * lay);
            this.owner.sortWrapper4.setLayoutParams(params);
            this.owner.photoView4.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView4.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper4, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 5 reads frameRects[4]; frames with fewer rects leave sortWrapper5 as it was.
        if (this.owner.frameRects.size() >= 5) {
            Padding rect = this.owner.frameRects.get(4);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper5.setX(rect.getBottom() * lay);
            this.owner.sortWrapper5.setY(rect.getTop() * lay);
            this.owner.sortWrapper5.setLayoutParams(params);
            this.owner.photoView5.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView5.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper5, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 6 reads frameRects[5]; frames with fewer rects leave sortWrapper6 as it was.
        if (this.owner.frameRects.size() >= 6) {
            Padding rect = this.owner.frameRects.get(5);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper6.setX(rect.getBottom() * lay);
            this.owner.sortWrapper6.setY(rect.getTop() * lay);
            this.owner.sortWrapper6.setLayoutParams(params);
            this.owner.photoView6.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView6.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper6, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 7 reads frameRects[6]; frames with fewer rects leave sortWrapper7 as it was.
        if (this.owner.frameRects.size() >= 7) {
            Padding rect = this.owner.frameRects.get(6);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper7.setX(rect.getBottom() * lay);
            this.owner.sortWrapper7.setY(rect.getTop() * lay);
            this.owner.sortWrapper7.setLayoutParams(params);
            this.owner.photoView7.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView7.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper7, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 8 reads frameRects[7]; frames with fewer rects leave sortWrapper8 as it was.
        if (this.owner.frameRects.size() >= 8) {
            Padding rect = this.owner.frameRects.get(7);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper8.setX(rect.getBottom() * lay);
            this.owner.sortWrapper8.setY(rect.getTop() * lay);
            this.owner.sortWrapper8.setLayoutParams(params);
            this.owner.photoView8.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView8.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper8, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Slot 9 is the last, so frameRects entries past index 8 are not placed.
        if (this.owner.frameRects.size() >= 9) {
            Padding rect = this.owner.frameRects.get(8);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
            this.owner.sortWrapper9.setX(rect.getBottom() * lay);
            this.owner.sortWrapper9.setY(rect.getTop() * lay);
            this.owner.sortWrapper9.setLayoutParams(params);
            this.owner.photoView9.setViewWidth((int) (rect.getLeft() * lay));
            this.owner.photoView9.setViewHeight((int) (rect.getRight() * lay));
            PhotoEditor2.resizeView(this.owner, this.owner.sortWrapper9, (int) (rect.getLeft() * lay), (int) (rect.getRight() * lay));
        }
        // Runs last, after every slot has used imageSrc's measured width and the scale derived
        // from it.
        ImageUtils.removeLayoutListener(this.owner.imageSrc, this);
    }
}

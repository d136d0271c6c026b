/*
 * Runs after the frame editor's image view is laid out and places up to nine photo slots over the
 * frame image. FrameEditor.fitImageToWidth scales the image to the view width, and frameView0 is
 * then sized to the screen width by the returned height. Each entry of frameRects is then mapped
 * to the sortWrapper and frameView with the same position, scaled by one width ratio. Entries past
 * the ninth are ignored, and slots beyond the list's size keep their previous layout. The listener
 * unregisters itself at the end, so later layout passes leave the slots where they are.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.util.SharedHelper;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qualaria.nameart.View.customView.Padding;
import com.qualaria.nameart.util.ImageUtils;

final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private FrameEditor owner;
    ImageLayoutListener(FrameEditor frameEditor){
        owner = frameEditor;
    }

    public final void onGlobalLayout(){
        // The ratio is the view width divided by the drawable's own width: a 500-pixel-wide frame
        // image in a 1000-pixel view gives 2.0.
        int intrinsicWidth = owner.imageSrc.getDrawable().getIntrinsicWidth();
        owner.imageSrc.getDrawable().getIntrinsicHeight();
        // fitImageToWidth rescales the image and returns its new height, which becomes
        // frameView0's height.
        int imageHeight = FrameEditor.fitImageToWidth(owner);
        float ratio = (float)owner.imageSrc.getWidth() / (float)intrinsicWidth;
        int screenWidth = SharedHelper.getDisplayMetrics(owner.activity).widthPixels;
        // frameView0 spans the whole image area: the full screen width by the scaled image height.
        owner.frameView0.setViewWidth(screenWidth);
        owner.frameView0.setViewHeight(imageHeight);
        FrameLayout.LayoutParams layoutParams;
        Padding padding;
        // Each Padding is read by position, not by name: getLeft is the cell width, getRight its
        // height, getBottom its X and getTop its Y. With ratio 2.0, left 200, right 150, bottom 30
        // and top 40 give a 400 by 300 cell at (60, 80). The wrapper, its frame view and
        // setSize all get the same scaled size, and each float product is truncated by the int
        // cast.
        if(owner.frameRects.size() > 0) {
            // The check size() > 0 here is the same as >= 1 in the blocks below, so slot n is laid
            // out only when index n - 1 exists.
            padding = owner.frameRects.get(0);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper1.setX(padding.getBottom() * ratio);
            owner.sortWrapper1.setY(padding.getTop() * ratio);
            // The position keeps its fraction but the size is truncated: with a ratio of 1.5, a
            // bottom of 15 gives X 22.5, while a left of 15 gives a width of 22.
            owner.sortWrapper1.setLayoutParams(layoutParams);
            owner.frameView1.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView1.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper1, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        // Each later block runs only when the list reaches its slot. A three-slot frame therefore
        // leaves sortWrapper4 through sortWrapper9 with whatever size and position they had
        // before.
        if(owner.frameRects.size() >= 2) {
            padding = owner.frameRects.get(1);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper2.setX(padding.getBottom() * ratio);
            owner.sortWrapper2.setY(padding.getTop() * ratio);
            owner.sortWrapper2.setLayoutParams(layoutParams);
            owner.frameView2.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView2.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper2, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        if(owner.frameRects.size() >= 3) {
            padding = owner.frameRects.get(2);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper3.setX(padding.getBottom() * ratio);
            owner.sortWrapper3.setY(padding.getTop() * ratio);
            owner.sortWrapper3.setLayoutParams(layoutParams);
            owner.frameView3.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView3.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper3, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        if(owner.frameRects.size() >= 4) {
            padding = owner.frameRects.get(3);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper4.setX(padding.getBottom() * ratio);
            owner.sortWrapper4.setY(padding.getTop() * ratio);
            owner.sortWrapper4.setLayoutParams(layoutParams);
            owner.frameView4.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView4.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper4, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        if(owner.frameRects.size() >= 5) {
            padding = owner.frameRects.get(4);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper5.setX(padding.getBottom() * ratio);
            owner.sortWrapper5.setY(padding.getTop() * ratio);
            owner.sortWrapper5.setLayoutParams(layoutParams);
            owner.frameView5.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView5.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper5, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        if(owner.frameRects.size() >= 6) {
            padding = owner.frameRects.get(5);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper6.setX(padding.getBottom() * ratio);
            owner.sortWrapper6.setY(padding.getTop() * ratio);
            owner.sortWrapper6.setLayoutParams(layoutParams);
            owner.frameView6.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView6.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper6, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        if(owner.frameRects.size() >= 7) {
            padding = owner.frameRects.get(6);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper7.setX(padding.getBottom() * ratio);
            owner.sortWrapper7.setY(padding.getTop() * ratio);
            owner.sortWrapper7.setLayoutParams(layoutParams);
            owner.frameView7.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView7.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper7, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        if(owner.frameRects.size() >= 8) {
            padding = owner.frameRects.get(7);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper8.setX(padding.getBottom() * ratio);
            owner.sortWrapper8.setY(padding.getTop() * ratio);
            owner.sortWrapper8.setLayoutParams(layoutParams);
            owner.frameView8.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView8.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper8, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        // Slot nine is the last one handled, so a tenth Padding in frameRects is never laid out.
        if(owner.frameRects.size() >= 9) {
            padding = owner.frameRects.get(8);
            layoutParams = new FrameLayout.LayoutParams((int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
            owner.sortWrapper9.setX(padding.getBottom() * ratio);
            owner.sortWrapper9.setY(padding.getTop() * ratio);
            owner.sortWrapper9.setLayoutParams(layoutParams);
            owner.frameView9.setViewWidth((int)(padding.getLeft() * ratio));
            owner.frameView9.setViewHeight((int)(padding.getRight() * ratio));
            FrameEditor.setSize(owner.sortWrapper9, (int)(padding.getLeft() * ratio), (int)(padding.getRight() * ratio));
        }

        // Removed only after every slot is placed. Without the removal, each later layout pass
        // would rescale the image and reset every slot to its computed position.
        ImageUtils.removeLayoutListener(owner.imageSrc, this);
    }
}

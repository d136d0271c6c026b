/*
 * After layout, sizes the base view and one or two photo slots to the image's displayed width and
 * fitted height, attaches them to their wrappers and adds add-button items. The mode chosen at
 * construction picks one full-height slot or two stacked half-height slots.
 */
package com.qualaria.nameart.editor;

import android.view.ViewTreeObserver;

import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

final class TwoSlotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private int mode;
    private PhotoEditor2 owner;

    TwoSlotLayoutListener(PhotoEditor2 editor, int mode) {
        this.owner = editor;
        this.mode = mode;
    }

    @Override
    public final void onGlobalLayout() {
        int w = this.owner.imageSrc.getDrawable().getIntrinsicWidth();
        int h = this.owner.imageSrc.getDrawable().getIntrinsicHeight();
        // w * lay gives back imageSrc's width up to float rounding: an 800-wide bitmap shown 400
        // wide gives lay 0.5 and a slot width of 400.
        float lay = ((float) this.owner.imageSrc.getWidth()) / ((float) w);
        h = PhotoEditor2.fitImageToWidth(this.owner);
        this.owner.photoView0.setViewHeight(h);
        this.owner.photoView0.setViewWidth((int) (((float) w) * lay));
        this.owner.photoView1.setViewWidth((int) (((float) w) * lay));
        this.owner.photoView2.setViewWidth((int) (((float) w) * lay));
        // mode 1 uses a single full-height slot, otherwise two half-height slots
        if (this.mode == 1) {
            this.owner.photoView1.setViewHeight(h);
        } else {
            // Integer halving drops a pixel on odd heights: h 801 gives two 400-high slots.
            this.owner.photoView1.setViewHeight(h / 2);
            this.owner.photoView2.setViewHeight(h / 2);
        }
        PhotoEditor2.resizeToHeight(this.owner, h);
        this.owner.sortWrapper.addView(this.owner.photoView0);
        this.owner.sortWrapper1.addView(this.owner.photoView1);
        this.owner.sortWrapper2.addView(this.owner.photoView2);
        this.owner.photoView1.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
        // Only mode 2 puts an add button on photoView2. In mode 1 it is still added to
        // sortWrapper2 but gets no image here.
        if (this.mode == 2) {
            this.owner.photoView2.addItem(this.owner.activity, ImageUtils.getAddButtonDrawable(this.owner.activity, R.drawable.btn_add));
        }
        // If the listener stayed registered, the next layout pass would call addView again on
        // views that already have parents.
        ImageUtils.removeLayoutListener(this.owner.imageSrc, this);
    }
}

/*
 * Runs after the fragment's RecyclerView has been laid out and its size is known. It splits that
 * size by StyledPagerBuilder's columns and rows, fits the item aspect ratio into each cell, and
 * passes the fragment's frames with these sizes to the adapter. It then unregisters itself.
 */
package com.qualaria.nameart.View.customView;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.mocolara.colorsplasheffectspro.R;
import com.qualaria.nameart.util.SharedHelper;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private FrameGridFragment owner;

    LayoutListener(FrameGridFragment frameGridFragment) {
        this.owner = frameGridFragment;
    }

    @Override
    public final void onGlobalLayout() {
        int spacing = this.owner.getResources().getDimensionPixelSize(R.dimen.no_space);
        // For example, a width of 1080 with 3 columns and no spacing gives cells 360 wide.
        int nWidth = (this.owner.recyclerView.getWidth() / StyledPagerBuilder.columns) - spacing;
        int nHeight = (this.owner.recyclerView.getHeight() / StyledPagerBuilder.rows) - spacing;
        int fitHeight = 0;
        int fitWidth = 0;
        // If the item size is not positive in both directions, the image sizes stay 0.
        if (StyledPagerBuilder.itemWidth > 0 && StyledPagerBuilder.itemHeight > 0) {
            // Taking the smaller ratio keeps the whole item inside the cell: a 360x400 cell and a
            // 600x800 item give min(0.6, 0.5) = 0.5, so the image is 300x400.
            float scaleFactor = Math.min(((float) nWidth) / ((float) StyledPagerBuilder.itemWidth), ((float) nHeight) / ((float) StyledPagerBuilder.itemHeight));
            fitWidth = Math.round(((float) StyledPagerBuilder.itemWidth) * scaleFactor);
            fitHeight = Math.round(((float) StyledPagerBuilder.itemHeight) * scaleFactor);
        }
        this.owner.adapter.addItems(owner.frames, nWidth, nHeight, fitWidth, fitHeight);
        // Removing the listener stops later layout passes from appending the same frames again.
        SharedHelper.removeLayoutListener(this.owner.recyclerView, this);
        Rect rect = new Rect();
        this.owner.recyclerView.getGlobalVisibleRect(rect);
    }
}

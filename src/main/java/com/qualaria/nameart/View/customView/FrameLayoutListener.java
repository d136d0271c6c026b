/*
 * Sizes frame cells once a FrameListFragment's list has real dimensions, then hands that page's
 * frames to its adapter. It divides the list's width and height by FrameViewPagerBuilder's columns
 * and rows, shrinks each cell to the configured ratio when one is set, and passes itself to
 * SharedHelper.removeLayoutListener after adding the frames.
 */
package com.qualaria.nameart.View.customView;

import android.graphics.Rect;
import com.qualaria.nameart.util.SharedHelper;
import android.view.ViewTreeObserver;

import com.mocolara.colorsplasheffectspro.R;

final class FrameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private FrameListFragment fragment;

    FrameLayoutListener(FrameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        int spacing = this.fragment.getResources().getDimensionPixelSize(R.dimen.no_space);
        // Integer division by columns and rows needs configurePages to have set both above zero,
        // or it throws ArithmeticException.
        int width = this.fragment.recyclerView.getWidth() / FrameViewPagerBuilder.columns - spacing;
        int height = this.fragment.recyclerView.getHeight() / FrameViewPagerBuilder.rows - spacing;
        int itemWidth = width;
        int itemHeight = height;
        // Keep the configured aspect ratio inside the available cell size.
        if (FrameViewPagerBuilder.ratioWidth > 0 && FrameViewPagerBuilder.ratioHeight > 0) {
            int ratioWidth = FrameViewPagerBuilder.ratioWidth;
            int ratioHeight = FrameViewPagerBuilder.ratioHeight;
            // Example: a 300 by 200 cell with a 1:1 ratio gives scale min(300, 200) = 200, so the
            // cell becomes 200 by 200.
            float scale = Math.min((float) itemWidth / ratioWidth, (float) itemHeight / ratioHeight);
            itemWidth = Math.round(scale * (float) FrameViewPagerBuilder.ratioWidth);
            itemHeight = Math.round(scale * (float) FrameViewPagerBuilder.ratioHeight);
        }

        this.fragment.adapter.addFrames(this.fragment.frames, itemWidth, itemHeight);
        SharedHelper.removeLayoutListener(this.fragment.recyclerView, this);
        Rect visibleRect = new Rect();
        this.fragment.recyclerView.getGlobalVisibleRect(visibleRect);
    }
}

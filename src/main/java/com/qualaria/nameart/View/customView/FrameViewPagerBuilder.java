/*
 * Fluent setup for a ViewPager that pages through frames: create, setFrames, setRatio,
 * configurePages and setSelectListener fill in the data, and refresh installs a FramePagerAdapter.
 * Ratio, grid size and listener are static so FrameListFragment and FrameLayoutListener can read
 * them without a builder reference, so a second builder overwrites the first's values. The
 * constructor resets every field except the listener.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.qualaria.nameart.Core.listener.ValueCallback;
import com.qualaria.nameart.model.LabelEntry;

import java.util.List;

public final class FrameViewPagerBuilder {
    List<LabelEntry> frames;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    static int ratioWidth;
    static int ratioHeight;
    static int columns;
    static int rows;
    int pageTotal;
    int itemsPerPage;
    private static boolean locked;
    private static boolean loaded;
    static ValueCallback selectListener;

    public FrameViewPagerBuilder() {
        ratioWidth = 0;
        ratioHeight = 0;
        columns = 0;
        rows = 0;
        this.pageTotal = 0;
        this.itemsPerPage = 0;
        locked = false;
        loaded = false;
    }

    public static FrameViewPagerBuilder create(Context context, FragmentManager fragmentManager, ViewPager viewPager) {
        FrameViewPagerBuilder builder = new FrameViewPagerBuilder();
        builder.fragmentManager = fragmentManager;
        builder.viewPager = viewPager;
        return builder;
    }

    public final FrameViewPagerBuilder setFrames(List<LabelEntry> frames) {
        this.frames = frames;
        return this;
    }

    public final FrameViewPagerBuilder setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        return this;
    }

    public final FrameViewPagerBuilder configurePages(int columnCount, int rowCount) {
        columns = columnCount;
        rows = rowCount;
        this.itemsPerPage = columns * rows;
        // setFrames must run first, since the frame count is read here. Example: 45 frames at 4
        // columns by 5 rows gives 20 per page and ceil(2.25) = 3 pages.
        this.pageTotal = (int) Math.ceil((float) this.frames.size() / this.itemsPerPage);
        // Using the page total as the limit keeps every page created while the user swipes.
        this.viewPager.setOffscreenPageLimit(this.pageTotal);
        return this;
    }

    public final FrameViewPagerBuilder setSelectListener(ValueCallback listener) {
        selectListener = listener;
        return this;
    }

    /**
     * A fresh adapter makes the pager build its pages again from the current frames.
     */
    public final void refresh(int position) {
        this.viewPager.setAdapter(null);
        this.viewPager.setAdapter(new FramePagerAdapter(this, this.fragmentManager));
        this.viewPager.setCurrentItem(0);
    }
}

/*
 * Fluent setup for a ViewPager whose pages come from several keyed frame lists. addFrames
 * registers each list under a unique key, build sets the grid and totals the pages, and
 * setupAdapter installs a StyledPagerAdapter with a PageChangeListener. Grid size, key order, item
 * size and the selection listener are static so pages and listeners can read them directly.
 * Because of that, the first addFrames on a new builder replaces the key list of any earlier one.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.qualaria.nameart.Core.listener.ExtendedCallback;
import com.qualaria.nameart.model.LabelEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StyledPagerBuilder {
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    /**
     * This is a HashMap, so its iteration order is not insertion order; keys keeps the order in
     * which addFrames was called.
     */
    Map<Integer, List<LabelEntry>> framesByKey;
    StyledPagerAdapter pagerAdapter;
    static ArrayList<Integer> keys;
    static int columns = 0;
    static int rows = 0;
    int pageCount = 0;
    int pageSize = 0;
    private static boolean fixedSize = false;
    private static boolean reversed = false;
    static ExtendedCallback pageSelectListener;
    static int itemWidth = 0;
    static int itemHeight = 0;
    private PageChangeListener pageListener;

    public static StyledPagerBuilder create(Context context, FragmentManager fragmentManager, ViewPager viewPager) {
        StyledPagerBuilder builder = new StyledPagerBuilder();
        builder.fragmentManager = fragmentManager;
        builder.viewPager = viewPager;
        return builder;
    }

    public final StyledPagerBuilder addFrames(int key, List<LabelEntry> frames) {
        if (this.framesByKey == null) {
            this.framesByKey = new HashMap<>();
            keys = new ArrayList<>();
        }

        // A repeated key throws instead of overwriting, so keys never holds a duplicate.
        if (this.framesByKey.containsKey(key)) {
            throw new RuntimeException("Don't add duplicate keys");
        } else {
            this.framesByKey.put(key, frames);
            keys.add(key);
            return this;
        }
    }

    public final StyledPagerBuilder setItemSize(int width, int height) {
        StyledPagerBuilder.itemWidth = width;
        StyledPagerBuilder.itemHeight = height;
        return this;
    }

    public final StyledPagerBuilder build(int columnCount, int rowCount) {
        // addFrames must run before build, or build throws.
        if (this.framesByKey == null) {
            throw new RuntimeException("You must call addStyleAndData() method first.");
        } else {
            columns = columnCount;
            rows = rowCount;
            this.pageSize = columns * rows;
            this.framesByKey.size();

            for (Map.Entry<Integer, List<LabelEntry>> entry : this.framesByKey.entrySet()) {
                // Each list is rounded up on its own. Example: with 6 per page, lists of 7 and 6
                // frames give 2 + 1 = 3 pages. pageCount is only ever added to, so build should
                // run once per builder.
                this.pageCount += (int) Math.ceil((float) this.framesByKey.get(entry.getKey()).size() / this.pageSize);
            }

            this.viewPager.setOffscreenPageLimit(this.pageCount);
            return this;
        }
    }

    public final StyledPagerBuilder setPageSelectListener(ExtendedCallback listener) {
        pageSelectListener = listener;
        return this;
    }

    public final void setupAdapter() {
        // Each call replaces this builder's page listener on the ViewPager.
        this.viewPager.removeOnPageChangeListener(this.pageListener);
        this.pageListener = new PageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this.pageListener);
        this.viewPager.setAdapter(null);
        this.pagerAdapter = new StyledPagerAdapter(this, this.fragmentManager);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(0);
    }
}

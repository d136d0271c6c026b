package com.qualaria.nameart.View.customView;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.qualaria.nameart.model.LabelEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager over FrameViewPagerBuilder frames. Each page holds the frames of its position, so a page
 * the pager destroyed and recreates gets the same frames again.
 */
final class FramePagerAdapter extends FragmentStatePagerAdapter {
    private FrameViewPagerBuilder builder;
    private int offset = 0;

    public FramePagerAdapter(FrameViewPagerBuilder builder, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.builder = builder;
    }

    @Override
    public final Fragment getItem(int position) {
        FrameListFragment fragment = null;
        if (this.builder.frames != null && !this.builder.frames.isEmpty()) {
            int size = this.builder.frames.size();
            List<LabelEntry> pageFrames = new ArrayList<>();
            // offset starts at the position's first frame. For example, with 20 per page and 45
            // frames, positions 0, 1 and 2 give items 0–19, 20–39 and 40–44.
            this.offset = position * this.builder.itemsPerPage;
            int start = this.offset;

            // Each call takes the frames of its own page.
            for(int end = this.builder.itemsPerPage + start; this.offset < end && this.offset < size; ++this.offset) {
                pageFrames.add(this.builder.frames.get(this.offset));
            }

            Bundle arguments = new Bundle();
            arguments.putSerializable("FRAME_DATA", (Serializable)pageFrames);
            new FrameListFragment((byte) 0);
            fragment = FrameListFragment.newInstance(arguments);
        }

        // This is null only for null or empty frames; an empty list makes pageTotal 0.
        return fragment;
    }

    @Override
    public final int getCount() {
        return this.builder.pageTotal;
    }
}

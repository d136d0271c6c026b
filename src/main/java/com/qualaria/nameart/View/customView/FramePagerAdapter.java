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
 * Pager over FrameViewPagerBuilder frames. Pages are cut in the order getItem is called, not by
 * position.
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
            // offset is a cursor kept across calls. For example, with 20 per page and 45 frames,
            // successive calls give items 0–19, 20–39 and 40–44, and later calls get empty pages.
            int start = this.offset;

            // Each call takes the next page of frames, continuing where the previous call stopped.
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

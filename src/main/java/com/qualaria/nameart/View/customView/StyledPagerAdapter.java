/*
 * Supplies ViewPager pages, each a FrameGridFragment holding at most pageSize entries. getItem
 * works through the groups in StyledPagerBuilder.keys in order and keeps pageIndex and itemOffset
 * between calls. Each call therefore takes the next slice, whatever position was asked for.
 * pageByPosition records which key filled each position so getPageForPosition can report it later,
 * and the page count comes from owner.pageCount.
 */
package com.qualaria.nameart.View.customView;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.qualaria.nameart.model.LabelEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StyledPagerAdapter extends FragmentStatePagerAdapter {
    private int pageIndex = 0;
    private int itemOffset = 0;

    /**
     * Maps a pager position to the key of the group whose items filled it.
     */
    private Map<Integer, Integer> pageByPosition = new HashMap();
    private StyledPagerBuilder owner;
    private List<LabelEntry> currentItems;

    public StyledPagerAdapter(StyledPagerBuilder styledPagerBuilder,FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = styledPagerBuilder;
    }

    /**
     * A position that getItem has not built returns 1.
     */
    public final int getPageForPosition(int position) {
        int page = 1;
        for (Map.Entry entry : this.pageByPosition.entrySet()) {
            if (((Integer) entry.getKey()).intValue() == position) {
                page = ((Integer) entry.getValue()).intValue();
                break;
            }
        }
        return page;
    }

    @Override
    public final Fragment getItem(int position) {

        // When no groups are loaded, no fragment is built and the shared counters do not change.
        if((owner.framesByKey==null) || owner.framesByKey.isEmpty()){
           return null;
        }

        currentItems = owner.framesByKey.get(StyledPagerBuilder.keys.get(this.pageIndex));
        // The value stored is the key itself, not a page number.
        this.pageByPosition.put(Integer.valueOf(position), StyledPagerBuilder.keys.get(this.pageIndex));
        int size = this.currentItems.size();
        ArrayList itemsForFragment = new ArrayList();

        // Take at most one page worth of items, starting at the current offset
        int end = this.itemOffset + owner.pageSize;
        // For example, with pageSize 6 and a group of 14 items, three calls take items 0–5, 6–11
        // and 12–13.
        for (int i = this.itemOffset; i < end && i < size; i++) {
            itemsForFragment.add(this.currentItems.get(i));
            this.itemOffset++;
        }

        // After a group's last slice the offset resets to 0, and the next call starts on the
        // following key.
        if (this.itemOffset >= size) {
            this.itemOffset = 0;
            this.pageIndex++;
        }

        Bundle bundle = new Bundle();
        // The slice reaches the fragment through its arguments under "FRAME_DATA".
        bundle.putSerializable("FRAME_DATA", itemsForFragment);
        FrameGridFragment frameGridFragment = new FrameGridFragment();
        frameGridFragment.setArguments(bundle);

        return frameGridFragment;
    }

    @Override
    public final int getCount() {
        return owner.pageCount;
    }
}

/*
 * Handles a tap on one grid cell by marking the cell's root view selected and then passing the
 * captured entry to the adapter's selection callback.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;

import com.qualaria.nameart.model.LabelEntry;

final class FrameGridClickListener implements View.OnClickListener {
    private int position;
    private LabelEntry item;
    private FrameGridViewHolder holder;
    private FrameGridAdapter adapter;

    FrameGridClickListener(FrameGridAdapter frameAdapter,FrameGridViewHolder frameViewHolder, int i, LabelEntry item) {
        this.adapter = frameAdapter;
        this.holder = frameViewHolder;
        this.position = i;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.holder.root.setSelected(true);
        // The callback is read at click time, so one set after binding still receives taps.
        if (this.adapter.selectionListener != null) {
            this.adapter.selectionListener.accept(this.item);
        }
    }
}

/*
 * Click handler for one frame cell: it marks the cell's root layout selected and passes the frame
 * to the adapter's selectListener when one is set. The adapter makes a fresh listener on every
 * bind, so a recycled cell reports its current frame.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;

import com.qualaria.nameart.model.LabelEntry;

final class FrameClickListener implements View.OnClickListener {
    private FrameAdapter adapter;
    private FrameViewHolder holder;
    private int position;
    private LabelEntry frame;

    FrameClickListener(FrameAdapter adapter, FrameViewHolder holder, int position, LabelEntry frame) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.frame = frame;
    }

    @Override
    public final void onClick(View view) {
        this.holder.rootLayout.setSelected(true);
        if (this.adapter.selectListener != null) {
            this.adapter.selectListener.accept(this.frame);
        }

    }
}

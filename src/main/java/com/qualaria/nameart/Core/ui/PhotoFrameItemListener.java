/*
 * Opens FrameDetailActivity for the tapped frame. It passes the frame's image list, its thumbnail
 * and full URL prefixes, its name and its frame type as extras.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;

import com.qualaria.nameart.Core.adapter.FrameItemListener;

final class PhotoFrameItemListener implements FrameItemListener {
    private PhotoFrameActivity activity;

    PhotoFrameItemListener(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int i) {
        // isLoading works as a one-shot guard: while it stays true, further taps open nothing.
        if (!this.activity.isLoading) {
            this.activity.isLoading = true;
            Intent intent = new Intent(this.activity, FrameDetailActivity.class);
            // Each extra calls frames.get(i) again. i must be a valid index into frames, or get
            // throws IndexOutOfBoundsException.
            intent.putExtra("framedata", this.activity.frames.get(i).getListImg());
            intent.putExtra("preFixThum", this.activity.frames.get(i).getUrlPrefixThumb());
            intent.putExtra("preFix", this.activity.frames.get(i).getUrlPrefix());
            intent.putExtra("name", this.activity.frames.get(i).getName());
            intent.putExtra("type", this.activity.frames.get(i).getTypeFrame());
            this.activity.startActivity(intent);
        }
    }
}

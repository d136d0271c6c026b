/*
 * On each tap, sends the captured item's filter to the FilterAdapter callback, then stores the
 * tapped position in the shared static FilterAdapter.selectedPosition.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
    private FilterAdapter adapter;
    private com.zomato.photofilters.utils.ThumbnailItem item;
    private int position;

    FilterClickListener(FilterAdapter adapter, com.zomato.photofilters.utils.ThumbnailItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.listener.onThumbnailClick(item.filter);
        // The callback runs before the position is stored, and it runs even when the same
        // thumbnail is tapped again.
        if (FilterAdapter.selectedPosition != this.position) {
            FilterAdapter.selectedPosition = this.position;
        }
    }
}

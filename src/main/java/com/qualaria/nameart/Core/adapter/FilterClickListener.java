package com.qualaria.nameart.Core.adapter;

import android.view.View;

/**
 * Holds the item and position captured at bind time.
 */
final class FilterClickListener implements View.OnClickListener {
    private FilterAdapter adapter;
    private com.zomato.photofilters.b.b item;
    private int position;

    FilterClickListener(FilterAdapter adapter, com.zomato.photofilters.b.b item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.listener.a(item.b);
        if (FilterAdapter.selectedPosition != this.position) {
            FilterAdapter.selectedPosition = this.position;
        }
    }
}

/*
 * ThumbAdapter attaches this to type 0 rows; it reports the position captured at bind time to the
 * adapter's listener.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class ThumbClickListener implements View.OnClickListener {
    private ThumbAdapter adapter;
    private int position;

    ThumbClickListener(ThumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}

/*
 * ThumbAdapter sets this on rows that have a local path; it reports the bound position exactly as
 * ThumbClickListener does for type 0 rows.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class LocalThumbClickListener implements View.OnClickListener {
    private ThumbAdapter adapter;
    private int position;

    LocalThumbClickListener(ThumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}

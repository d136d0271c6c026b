/*
 * On each tap, passes the position captured at bind time to the FrameAdapter listener, with no
 * further checks.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class FrameClickListener implements View.OnClickListener {
    private FrameAdapter adapter;
    private int position;

    FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}

package com.qualaria.nameart.Core.adapter;

import android.view.View;

/**
 * Reports the position captured at bind time to the FrameIconAdapter listener.
 */
final class FrameIconClickListener implements View.OnClickListener {
    private FrameIconAdapter adapter;
    private int position;

    FrameIconClickListener(FrameIconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}

package com.qualaria.nameart.Core.adapter;

import android.view.View;

/**
 * Reports the position captured at bind time to the FrameAdapter2 listener.
 */
final class FrameAdapter2ClickListener implements View.OnClickListener {
    private FrameAdapter2 adapter;
    private int position;

    FrameAdapter2ClickListener(FrameAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}

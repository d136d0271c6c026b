/*
 * On each tap, reports the position captured at bind time to the FrameToolsAdapter listener,
 * without checking the position again.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class FrameToolsClickListener implements View.OnClickListener {
    private FrameToolsAdapter adapter;
    private int position;

    FrameToolsClickListener(FrameToolsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}

/*
 * Does the same as FrameToolsClickListener, forwarding the bound position to the FrameToolsAdapter
 * listener, so the listener cannot tell which of the two fired.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class LocalFrameToolsClickListener implements View.OnClickListener {
    private FrameToolsAdapter adapter;
    private int position;

    LocalFrameToolsClickListener(FrameToolsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}

/*
 * Forwards the bound position to the PhotoAdapter's share listener. The listener is read at tap
 * time, so one set after binding still applies.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
    private PhotoAdapter adapter;
    private int position;

    PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.shareListener.onItemClick(this.position);
    }
}

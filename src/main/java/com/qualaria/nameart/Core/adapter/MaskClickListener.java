/*
 * Click handler for one mask row: it marks that row selected, reports its index to the adapter's
 * listener, then redraws every row so the backgrounds match.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class MaskClickListener implements View.OnClickListener {
    private int index;
    private MaskConfigAdapter owner;

    MaskClickListener(MaskConfigAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final void onClick(View v) {
        owner.selectItem(index);
        owner.listener.onItemClick(index);
        owner.notifyDataSetChanged();
    }
}

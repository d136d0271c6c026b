/*
 * Item click listener that WatchVideoDialog attaches to its grid of locked items; a tap on an item
 * starts no action here.
 */
package com.qualaria.nameart.View.customView;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    GridItemClickListener(WatchVideoDialog dialog) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}

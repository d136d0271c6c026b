/*
 * Calls hide on the FilterPanel it was built with on any click, whatever view was clicked.
 */
package com.qualaria.nameart.editor;

import android.view.View;

final class FilterPanelCloseListener implements View.OnClickListener {
    private FilterPanel target;

    FilterPanelCloseListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public final void onClick(View view) {
        this.target.hide();
    }
}

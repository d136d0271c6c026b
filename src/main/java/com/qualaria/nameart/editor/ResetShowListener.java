/*
 * On every change callback, selects position 0, hides all panels and shows toolsLayout, without
 * the dragEnabled check that the other change listeners make.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ResetShowListener implements OnChangeListener {
    private PhotoEditor2 target;

    ResetShowListener(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onChange() {
        this.target.selectedPosition = 0;
        this.target.hideAllPanels();
        this.target.toolsLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Records position 1 as selected on each change, then hides all panels and shows toolsLayout only
 * when photoView1 has dragEnabled set.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ShowTabListener1 implements OnChangeListener {
    private PhotoEditor2 target;

    ShowTabListener1(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onChange() {
        // The position is stored before the check, so it changes even when the tools stay hidden.
        this.target.selectedPosition = 1;
        if (this.target.photoView1.dragEnabled) {
            this.target.hideAllPanels();
            this.target.toolsLayout.setVisibility(View.VISIBLE);
        }
    }
}

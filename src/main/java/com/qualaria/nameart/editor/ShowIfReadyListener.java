/*
 * Selects position 0 on each change, but hides all panels and shows toolsLayout only when
 * photoView0 has dragEnabled set; otherwise only the selection is updated.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnChangeListener;

final class ShowIfReadyListener implements OnChangeListener {
    private PhotoEditor2 target;

    ShowIfReadyListener(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onChange() {
        this.target.selectedPosition = 0;
        if (this.target.photoView0.dragEnabled) {
            this.target.hideAllPanels();
            this.target.toolsLayout.setVisibility(View.VISIBLE);
        }
    }
}

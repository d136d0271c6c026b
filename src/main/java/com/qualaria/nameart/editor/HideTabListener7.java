/*
 * Sets PhotoEditor2's toolsLayout to GONE on every deselect callback, so the tools are hidden and
 * take up no layout space.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnDeselectListener;

final class HideTabListener7 implements OnDeselectListener {
    private PhotoEditor2 target;

    HideTabListener7(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onDeselect() {
        this.target.toolsLayout.setVisibility(View.GONE);
    }
}

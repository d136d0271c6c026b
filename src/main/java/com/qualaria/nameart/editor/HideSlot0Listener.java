/*
 * On a deselect event, hides the owning FrameEditor's tools layout with View.GONE, which also
 * frees its layout space.
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.View.customView.OnDeselectListener;

final class HideSlot0Listener implements OnDeselectListener {
    private FrameEditor owner;

    HideSlot0Listener(FrameEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onDeselect() {
        this.owner.toolsLayout.setVisibility(View.GONE);
    }
}

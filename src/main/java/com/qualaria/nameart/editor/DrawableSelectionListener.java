/*
 * Forwards the overlay's selection events to an OverlayEditor. When the reported view is null, the
 * editor clears its selected item; any other view causes no action.
 */
package com.qualaria.nameart.editor;

import com.qualaria.nameart.View.customView.SelectionClearedListener;
import com.qualaria.nameart.View.customView.StickerView;

final class DrawableSelectionListener implements SelectionClearedListener {
    private OverlayEditor editor;

    DrawableSelectionListener(OverlayEditor overlayEditor){
        editor = overlayEditor;
    }

    @Override
    public final void onSelectionCleared(StickerView view) {
        if(view == null) {
            editor.clearSelection();
        }
    }
}

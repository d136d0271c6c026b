/*
 * Applies the filter item at a tapped position to whichever editors the FilterPanel holds;
 * photoEditor, editor and frameEditor are each null-checked on their own. For each one present, an
 * item of type 0 is shown as an overlay from its resource id, and any other type goes through
 * FilterPanel.applyFilter(position).
 */
package com.qualaria.nameart.editor;

import android.view.View;

import com.qualaria.nameart.Core.adapter.FrameItemListener;

final class ItemClickListener implements FrameItemListener {
    private FilterPanel owner;

    ItemClickListener(FilterPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onItemClick(int position) {
        if (this.owner.photoEditor != null) {
            // photoEditor gets the overlay through setFilterImage, while the other two editors
            // make their overlay ImageView visible and set it directly.
            if (this.owner.filterItems.get(position).getType() == 0) {
                this.owner.photoEditor.setFilterImage(this.owner.filterItems.get(position).getResourceId());
            } else {
                this.owner.applyFilter(position);
            }
        }
        if (this.owner.editor != null) {
            if (this.owner.filterItems.get(position).getType() == 0) {
                PhotoEditor2 editor = this.owner.editor;
                editor.filterImage.setVisibility(View.VISIBLE);
                editor.filterImage.setImageResource(this.owner.filterItems.get(position).getResourceId());
            } else {
                // If more than one editor is set, applyFilter runs once for each of them with the
                // same position.
                this.owner.applyFilter(position);
            }
        }
        if (this.owner.frameEditor != null) {
            if (this.owner.filterItems.get(position).getType() == 0) {
                this.owner.frameEditor.filterImageView.setVisibility(View.VISIBLE);
                this.owner.frameEditor.filterImageView.setImageResource(this.owner.filterItems.get(position).getResourceId());
            } else {
                this.owner.applyFilter(position);
            }
        }
    }
}

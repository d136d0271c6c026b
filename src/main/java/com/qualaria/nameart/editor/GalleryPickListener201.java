/*
 * On removal, starts GalleryActivity for a result with request code 201 and fromMain 0, gated by
 * the editor's changed flag.
 */
package com.qualaria.nameart.editor;

import android.content.Intent;

import com.qualaria.nameart.Core.ui.GalleryActivity;
import com.qualaria.nameart.View.customView.OnRemoveListener;

final class GalleryPickListener201 implements OnRemoveListener {
    private PhotoEditor2 owner;

    GalleryPickListener201(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onRemove() {
        // The flag is cleared first, so a second onRemove does nothing until changed is set again.
        if (this.owner.changed) {
            this.owner.changed = false;
            this.owner.activity.startActivityForResult(new Intent(this.owner.activity, GalleryActivity.class).putExtra("fromMain", 0), 201);
        }
    }
}

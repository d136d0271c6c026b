/*
 * When the owning FrameEditor's dirty flag is set, clears it and opens GalleryActivity for a
 * result with request code 201 and extra fromMain set to 0. Clearing the flag first means repeated
 * remove events launch only one gallery until dirty is set again.
 */
package com.qualaria.nameart.editor;

import android.content.Intent;

import com.qualaria.nameart.Core.ui.GalleryActivity;
import com.qualaria.nameart.View.customView.OnRemoveListener;

final class GalleryRequest201Listener implements OnRemoveListener {
    private FrameEditor owner;

    GalleryRequest201Listener(FrameEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onRemove() {
        if (this.owner.dirty) {
            this.owner.dirty = false;
            this.owner.activity.startActivityForResult(new Intent(this.owner.activity, GalleryActivity.class).putExtra("fromMain", 0), 201);
        }
    }
}

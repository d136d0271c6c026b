/*
 * When an item is removed, opens GalleryActivity for a result under request code 202, but only
 * while the editor's changed flag is set.
 */
package com.qualaria.nameart.editor;

import android.content.Intent;

import com.qualaria.nameart.Core.ui.GalleryActivity;
import com.qualaria.nameart.View.customView.OnRemoveListener;

final class GalleryLauncher202Alt implements OnRemoveListener {
    private PhotoEditor2 owner;

    GalleryLauncher202Alt(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onRemove() {
        // The flag is reset before the launch, so repeated removals open the gallery once until
        // something sets it again.
        if (this.owner.changed) {
            this.owner.changed = false;
            this.owner.activity.startActivityForResult(new Intent(this.owner.activity, GalleryActivity.class).putExtra("fromMain", 0), 202);
        }
    }
}

package com.qualaria.nameart.editor;

import android.content.Intent;

import com.qualaria.nameart.Core.ui.GalleryActivity;
import com.qualaria.nameart.View.customView.OnRemoveListener;

final class GalleryPickListener202 implements OnRemoveListener {
    private PhotoEditor2 owner;

    GalleryPickListener202(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onRemove() {
        // changed is cleared before launching, so one set flag opens one gallery.
        // GalleryLauncher202Alt also uses request code 202.
        if (this.owner.changed) {
            this.owner.changed = false;
            this.owner.activity.startActivityForResult(new Intent(this.owner.activity, GalleryActivity.class).putExtra("fromMain", 0), 202);
        }
    }
}

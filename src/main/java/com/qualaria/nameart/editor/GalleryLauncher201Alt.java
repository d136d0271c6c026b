/*
 * When the remove callback fires and PhotoEditor2's changed flag is set, opens GalleryActivity for
 * a result under request code 201, the same code GalleryLauncher201 uses, with extra "fromMain" 0.
 */
package com.qualaria.nameart.editor;

import android.content.Intent;

import com.qualaria.nameart.Core.ui.GalleryActivity;
import com.qualaria.nameart.View.customView.OnRemoveListener;

final class GalleryLauncher201Alt implements OnRemoveListener {
    private PhotoEditor2 target;

    GalleryLauncher201Alt(PhotoEditor2 editor) {
        this.target = editor;
    }

    @Override
    public final void onRemove() {
        // Clearing changed first means further callbacks do nothing until the flag is set again.
        if (this.target.changed) {
            this.target.changed = false;
            this.target.activity.startActivityForResult((new Intent(this.target.activity, GalleryActivity.class)).putExtra("fromMain", 0), 201);
        }

    }
}

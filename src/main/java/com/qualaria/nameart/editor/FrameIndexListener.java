/*
 * On a frame item pick, sets the editor's sub-style, loads the matching grid frame asset into
 * imageSrc, then rebuilds and applies the frame's slot rectangles.
 */
package com.qualaria.nameart.editor;

import java.io.File;

import com.qualaria.nameart.util.ImageUtils;

final class FrameIndexListener implements SelectionListener {
    private PhotoEditor2 owner;

    FrameIndexListener(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onItemSelected(int slotCount) {
        // Items are zero-based but asset files start at 1, so item 0 loads
        // frame/gridframe/<frameStyle>/1.png.
        this.owner.subStyle = slotCount + 1;
        this.owner.imageSrc.setImageBitmap(ImageUtils.loadAssetBitmap(this.owner.activity, "frame/gridframe" + File.separator + this.owner.frameStyle + File.separator + this.owner.subStyle + ".png"));
        this.owner.frameRects = this.owner.buildFrameRects(this.owner.frameStyle, this.owner.subStyle);
        PhotoEditor2.applyFrameRects(this.owner);
    }
}

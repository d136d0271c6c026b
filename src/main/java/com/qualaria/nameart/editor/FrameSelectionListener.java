package com.qualaria.nameart.editor;

import android.graphics.Bitmap;

import com.qualaria.nameart.util.ImageUtils;

import java.io.File;

final class FrameSelectionListener implements SelectionListener {
    private FrameEditor owner;
    FrameSelectionListener(FrameEditor frameEditor){
        owner = frameEditor;
    }


    /**
     * frameCount is 1-based: style 3 with index 0 loads frame/gridframe/3/1.png. frameRects is
     * rebuilt before layoutSlots so the grid uses the new count.
     */
    public final void onItemSelected(int selectedIndex){
        owner.frameCount = selectedIndex + 1;
        String frameModel = "frame/gridframe" + File.separator + owner.styleId + File.separator + owner.frameCount + ".png";
        Bitmap frameModelImage = ImageUtils.loadAssetBitmap(owner.activity, frameModel);
        owner.imageSrc.setImageBitmap(frameModelImage);
        owner.frameRects = owner.createFrameRects(owner.styleId, owner.frameCount);
        FrameEditor.layoutSlots(owner);
    }
}

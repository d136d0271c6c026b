/*
 * Forwards a selected path unchanged to the editor's setFilterImage, which then applies that
 * filter image.
 */
package com.qualaria.nameart.editor;

final class ForwardStringListener implements PathCallback {
    private PhotoEditor2 owner;

    ForwardStringListener(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onPathSelected(String imagePath) {
        this.owner.setFilterImage(imagePath);
    }
}

/*
 * Passes each selected path straight to PhotoEditor2.setFilterImage, with no checks or changes on
 * the way.
 */
package com.qualaria.nameart.editor;

final class ForwardPathListener implements PathCallback {
    private PhotoEditor2 owner;

    ForwardPathListener(PhotoEditor2 editor) {
        this.owner = editor;
    }

    @Override
    public final void onPathSelected(String imagePath) {
        this.owner.setFilterImage(imagePath);
    }
}

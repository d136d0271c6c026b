/*
 * Forwards each seek bar progress value as an alpha to every one of FilterPanel's three editor
 * references that is not null, so one panel can drive whichever editor it is attached to.
 */
package com.qualaria.nameart.editor;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private FilterPanel target;

    SeekBarListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is passed through unchanged, so the seek bar's range is the alpha range;
        // fromUser is ignored, so changes made in code apply too.
        if (this.target.photoEditor != null) {
            this.target.photoEditor.setFilterAlpha(progress);
        }

        if (this.target.editor != null) {
            this.target.editor.setImageAlpha(progress);
        }

        if (this.target.frameEditor != null) {
            this.target.frameEditor.filterImageView.setImageAlpha(progress);
        }

    }

    /**
     * Nothing is done when a drag starts or ends; only progress changes matter.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

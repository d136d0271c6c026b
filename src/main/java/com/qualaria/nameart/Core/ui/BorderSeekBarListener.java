/*
 * Writes the seek bar's progress straight into the border view's corner length on each change,
 * whether it comes from the user or from code.
 */
package com.qualaria.nameart.Core.ui;

import android.widget.SeekBar;

final class BorderSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private BlureActivity activity;

    BorderSeekBarListener(BlureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.borderView.cornerLength = progress;
        // The field assignment alone does not redraw, so invalidate is needed for the new length
        // to show.
        this.activity.borderView.invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Turns seek progress into shadowDy centred on 50, then reapplies the full shadow layer with the
 * current radius, dx and colour.
 */
package com.qualaria.nameart.Core.ui;

import android.widget.SeekBar;

/**
 * Drives the vertical shadow offset.
 */
final class ShadowOffsetYSeekListener implements SeekBar.OnSeekBarChangeListener
{
    private EditTextArtActivity activity;

    public final void onStopTrackingTouch(SeekBar seekBar)
    {
    }

    public final void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean flag)
    {
        // Progress 10 gives dy -40, and -40 / 3 truncates toward zero to -13, drawn as -13.0f;
        // progress 50 gives no vertical offset.
        activity.shadowDy = progress - 50;
        activity.textView.setShadowLayer((float) (activity.shadowRadius / 3), (float) (activity.shadowDx / 3), (float) (activity.shadowDy / 3),
                                         activity.shadowColor);
    }

    ShadowOffsetYSeekListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}

/*
 * Sets the text view's alpha from the seek progress, in the opposite direction to it.
 */
package com.qualaria.nameart.Core.ui;

import android.widget.SeekBar;

final class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener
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
        // Progress 0 gives 1.0 (opaque), 25 gives 0.75 and 100 gives 0.0, so higher progress makes
        // the text more transparent.
        activity.textView.setAlpha(1.0F - ((float) progress) / 100.0F);
    }

    TextAlphaSeekListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}

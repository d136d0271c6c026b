/*
 * Stores the seek progress as shadowRadius, capped at 20, then reapplies the shadow layer with the
 * current offsets and colour.
 */
package com.qualaria.nameart.Core.ui;

import android.widget.SeekBar;

/**
 * Drives the shadow radius.
 */
final class ShadowRadiusSeekListener implements SeekBar.OnSeekBarChangeListener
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
        activity.shadowRadius = progress;
        // Progress below 20 is used as it is, so 8 gives 8 / 3 = 2.0f; progress of 20 or more is
        // stored as 20, giving 6.0f, so this listener never stores more than 20.
        if (activity.shadowRadius < 20)
        {
            activity.textView.setShadowLayer((float) (activity.shadowRadius / 3), (float) (activity.shadowDx / 3), (float) (activity.shadowDy / 3), activity.shadowColor);
            return;
        }
        else
        {
            activity.shadowRadius = 20;
            activity.textView.setShadowLayer((float) (activity.shadowRadius / 3), (float) (activity.shadowDx / 3), (float) (activity.shadowDy / 3), activity.shadowColor);
            return;
        }
    }

    ShadowRadiusSeekListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}

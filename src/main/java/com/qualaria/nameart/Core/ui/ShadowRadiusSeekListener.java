package com.qualaria.nameart.Core.ui;

import android.widget.SeekBar;

/**
 * Drives the shadow radius, which is stored in cursorIndex.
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
        // Stored before the check so that the clamp below can overwrite it.
        activity.cursorIndex = progress;
        if (activity.cursorIndex < 20)
        {
            // Integer division happens before the float cast: progress 2 gives radius 0, and
            // progress 19 gives 6.
            activity.textView.setShadowLayer((float) (activity.cursorIndex / 3), (float) (activity.selectionStart / 3), (float) (activity.selectionEnd / 3), activity.shadowColor);
            return;
        }
        else
        {
            // Progress at 20 or above is clamped to 20, so the radius never goes beyond 20 / 3 =
            // 6.
            activity.cursorIndex = 20;
            activity.textView.setShadowLayer((float) (activity.cursorIndex / 3), (float) (activity.selectionStart / 3), (float) (activity.selectionEnd / 3), activity.shadowColor);
            return;
        }
    }

    ShadowRadiusSeekListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}

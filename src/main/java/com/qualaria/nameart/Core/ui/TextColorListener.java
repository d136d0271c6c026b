/*
 * Applies a colour tapped in a list: stores it as textColor, then sets the text colour and
 * colorButton's background from that stored value. TextColorPickerListener does the same for
 * colours chosen in the picker.
 */
package com.qualaria.nameart.Core.ui;

import com.qualaria.nameart.Core.adapter.FrameItemListener;

final class TextColorListener implements FrameItemListener
{
    private EditTextArtActivity activity;

    TextColorListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }

    @Override
    public final void onItemClick(int color)
    {
        activity.textColor = color;
        activity.textView.setTextColor(activity.textColor);
        activity.colorButton.setBackgroundColor(activity.textColor);
    }
}

/*
 * Closes FrameDetailActivity when the view it is attached to is clicked; nothing is stored or
 * returned first.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class FrameDetailFinishClickListener implements View.OnClickListener
{
    private FrameDetailActivity activity;

    public final void onClick(View view)
    {
        activity.finish();
    }

    FrameDetailFinishClickListener(FrameDetailActivity frameDetailActivity)
    {
        activity = frameDetailActivity;
    }
}

/*
 * Finishes setting up the grid style screen when any message arrives. If pagerBuilder exists, the
 * pager adapter is built with the activity's image size and tied to the page indicator. The shared
 * MainActivity dialog is dismissed either way.
 */
package com.qualaria.nameart.Core.ui;

import android.os.Handler;
import android.os.Message;

final class GridStyleFrameHandler extends Handler {
    private ChooseGridStyleFrameActivity activity;

    GridStyleFrameHandler(ChooseGridStyleFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (activity.pagerBuilder != null) {
            // setItemSize takes the height first, then the width.
            activity.pagerBuilder.setItemSize(activity.imageHeight, activity.imageWidth).build(3, 4).setupAdapter();
            activity.pageIndicator.setViewPager(activity.stylePager);
        }
        if (MainActivity.progressDialog != null) MainActivity.progressDialog.dismiss();
    }
}

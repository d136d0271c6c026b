/*
 * Timer callback that hands each tick to the UI thread, because the pager can only be changed
 * there.
 */
package com.qualaria.nameart.Core.ui;

import java.util.TimerTask;

final class SlideTimerTask extends TimerTask {
    final MainActivity activity;
    SlideTimerTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new SlideAdvanceRunnable(this));
    }
}

/*
 * Moves MainActivity's slide pager one step forward on each tick, and wraps currentSlide back to 0
 * after the last slide.
 */
package com.qualaria.nameart.Core.ui;

final class SlideAdvanceRunnable implements Runnable {
    private SlideTimerTask task;

    SlideAdvanceRunnable(SlideTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override
    public final void run() {
        int count;
        int currentPosition = task.activity.currentSlide;
        if (task.activity.slides != null) {
            count = task.activity.slides.size();
        } else {
            count = 0;
        }
        // count becomes the last valid index, or -1 when there are no slides, in which case any
        // position resets to 0.
        count--;
        // Past the last slide: start over from the first one
        if (currentPosition > count) {
            task.activity.currentSlide = 0;
            return;
        }

        // Post-increment: the pager moves to the stored value, and currentSlide then points one
        // ahead. With 3 slides, positions 0, 1 and 2 are shown, then the value 3 resets to 0
        // without moving the pager on that tick.
        int curr = task.activity.currentSlide++;
        task.activity.viewPager.setCurrentItem(curr);
    }
}

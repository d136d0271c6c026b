/*
 * Animation callback for the first-run hint view started in the activity's onCreate; only the end
 * callback does anything.
 */
package com.telrano.natrt;

import android.view.View;
import android.view.animation.Animation;

import com.qualaria.nameart.util.PreferenceStore;

final class TutorialAnimationListener implements Animation.AnimationListener {
    private EffectImageAvitivity activity;

    TutorialAnimationListener(EffectImageAvitivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    // replays the hint animation until the tutorial has been seen
    @Override
    public void onAnimationEnd(Animation animation) {
        // After PageChangeListener marks the tutorial seen, the next end stops the loop and hides
        // the view if it is still showing.
        activity.tutorialView.clearAnimation();
        if (PreferenceStore.getInstance(activity).isFirstRun()) {
            activity.tutorialView.startAnimation(animation);
        } else {
            activity.tutorialView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

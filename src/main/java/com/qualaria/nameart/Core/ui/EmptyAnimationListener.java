/*
 * Animation listener whose three callbacks have empty bodies. The adapter argument is not stored.
 */
package com.qualaria.nameart.Core.ui;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {

    EmptyAnimationListener(AdPagerAdapter adapter) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

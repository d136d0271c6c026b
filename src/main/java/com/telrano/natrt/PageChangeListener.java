/*
 * Handles each filter page selection. On first run, reaching page 1 hides the tutorial hint. It
 * then shows the item's label and builds a filter from the item's data. A new filter replaces the
 * activity's filter, controller and seek bar visibility only if its class differs from the current
 * filter's class; it then gets the stored progress and marks the image as changed. Every selection
 * ends with a render request and a 200 ms animation on the label.
 */
package com.telrano.natrt;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.qualaria.nameart.util.FilterController;
import com.qualaria.nameart.util.FilterFactory;
import com.qualaria.nameart.util.PreferenceStore;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    private EffectImageAvitivity activity;

    PageChangeListener(EffectImageAvitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Reaching page 1 ends the tutorial for good, so the hint is not shown on later launches.
        if (position == 1 && PreferenceStore.getInstance(activity).isFirstRun()) {
            PreferenceStore.getInstance(activity).markTutorialSeen();
            activity.tutorialView.clearAnimation();
            activity.tutorialView.setVisibility(View.INVISIBLE);
        }
        activity.filterNameText.setText(activity.filterItems.get(position).label);
        // May be null. In that case the current filter stays.
        GPUImageFilter filter2 = FilterFactory.createFilter(activity, activity.filterItems.get(position).data);

        // only switch when the filter type actually changes
        if (filter2 != null && (activity.filter == null || !activity.filter.getClass().equals(filter2.getClass()))) {
            activity.filter = filter2;
            activity.gpuImageView.setFilter(activity.filter);
            activity.filterController = new FilterController(activity.filter);
            // Filters the controller cannot adjust hide the bar, but progress keeps its last value
            // for the next adjustable filter.
            activity.seekBar.setVisibility(activity.filterController.canAdjust() ? View.VISIBLE : View.INVISIBLE);
            if (activity.filterController != null)
                activity.filterController.adjust(activity.progress);
            activity.gpuImageView.requestRender();
            activity.filterApplied = true;
        }

        activity.gpuImageView.requestRender();
        // Stretches the label vertically from half to 1.2 times its height, anchored at its
        // bottom-left corner, and keeps the end state.
        Animation anim = new ScaleAnimation(1.0f, 1.0f, 0.5f, 1.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setDuration(200);
        anim.setFillAfter(true);
        activity.filterNameText.clearAnimation();
        activity.filterNameText.startAnimation(anim);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

}

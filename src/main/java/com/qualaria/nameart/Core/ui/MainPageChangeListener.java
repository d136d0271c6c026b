/*
 * Keeps MainActivity.currentSlide equal to the index of the last selected page; scroll progress
 * and scroll state changes are ignored.
 */
package com.qualaria.nameart.Core.ui;

import landelix.ads.viewpagerindicator.PageChangeListener;

final class MainPageChangeListener implements PageChangeListener
{
    private MainActivity activity;

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /**
     * Fires when a page becomes the selected one, so currentSlide tracks selected pages rather
     * than positions in the middle of a swipe.
     */
    public final void onPageSelected(int position)
    {
        activity.currentSlide = position;
    }

    public final void onPageScrollStateChanged(int state)
    {
    }

    MainPageChangeListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}

package com.qualaria.nameart.Core.ui;

import landelix.ads.viewpagerindicator.PageChangeListener;

/**
 * Records which slide is shown.
 */
final class MainPageChangeListener implements PageChangeListener
{
    private MainActivity activity;

    public final void onPageScrolled(int pos, float f, int i1)
    {
    }

    public final void onPageSelected(int pos)
    {
        activity.currentSlide = pos;
    }

    public final void onPageScrollStateChanged(int pos)
    {
    }

    MainPageChangeListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
}

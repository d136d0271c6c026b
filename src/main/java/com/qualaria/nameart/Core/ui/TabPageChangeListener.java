/*
 * Keeps EditTextArtActivity's three tab headers in step with its main pager: the selected page's
 * layout gets the na_tab_slider drawable, and the other two get the colour 0xffffff.
 */
package com.qualaria.nameart.Core.ui;

import android.support.v4.view.ViewPager;

import com.mocolara.colorsplasheffectspro.R;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    private EditTextArtActivity activity;

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public final void onPageSelected(int position)
    {
        // Page 0 is font, 1 is colour and 2 is filter, matching the indexes the three tab click
        // listeners pass to setCurrentItem; any other position leaves all three backgrounds
        // unchanged.
        if (position == 0)
        {
            activity.fontSelectLayout.setBackgroundResource(R.drawable.na_tab_slider);
            activity.colorSelectLayout.setBackgroundColor(0xffffff);
            activity.filterSelectLayout.setBackgroundColor(0xffffff);
        }
        else if (position == 1)
        {
            activity.fontSelectLayout.setBackgroundColor(0xffffff);
            activity.colorSelectLayout.setBackgroundResource(R.drawable.na_tab_slider);
            activity.filterSelectLayout.setBackgroundColor(0xffffff);
        }
        else if (position == 2)
        {
            activity.filterSelectLayout.setBackgroundResource(R.drawable.na_tab_slider);
            activity.colorSelectLayout.setBackgroundColor(0xffffff);
            activity.fontSelectLayout.setBackgroundColor(0xffffff);
        }
    }

    public final void onPageScrollStateChanged(int state)
    {
    }

    TabPageChangeListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}

/*
 * Moves the main pager to index 2 with a smooth scroll; TabPagerAdapter maps that index to
 * R.id.page_three, and TabPageChangeListener highlights the filter tab.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class FilterTabClickListener implements View.OnClickListener
{
    private EditTextArtActivity activity;

    public final void onClick(View view)
    {
        activity.mainPager.setCurrentItem(2, true);
    }

    FilterTabClickListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}

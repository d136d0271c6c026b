/*
 * Moves the main pager to index 0 with a smooth scroll; TabPagerAdapter maps that index to
 * R.id.page_one, and TabPageChangeListener highlights the font tab.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class FontTabClickListener implements View.OnClickListener
{
    private EditTextArtActivity activity;

    public final void onClick(View view)
    {
        activity.mainPager.setCurrentItem(0, true);
    }

    FontTabClickListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}

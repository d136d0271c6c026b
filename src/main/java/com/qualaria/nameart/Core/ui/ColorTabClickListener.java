/*
 * Moves EditTextArtActivity's main pager to index 1 with a smooth scroll; TabPagerAdapter maps
 * that index to R.id.page_two, and TabPageChangeListener highlights the colour tab.
 */
package com.qualaria.nameart.Core.ui;

import android.view.View;

final class ColorTabClickListener implements View.OnClickListener
{
    private EditTextArtActivity activity;

    public final void onClick(View view)
    {
        activity.mainPager.setCurrentItem(1, true);
    }

    ColorTabClickListener(EditTextArtActivity editTextArtActivity)
    {
        activity = editTextArtActivity;
    }
}

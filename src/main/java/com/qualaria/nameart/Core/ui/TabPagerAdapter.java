/*
 * Serves EditTextArtActivity's main pager three fixed pages that already exist in the activity's
 * layout and are looked up by ID rather than inflated.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mocolara.colorsplasheffectspro.R;

final class TabPagerAdapter extends PagerAdapter
{
    private EditTextArtActivity activity;

    public final int getCount()
    {
        return 3;
    }

    public final Object instantiateItem(ViewGroup viewGroup, int position)
    {
        int viewID = 0;
        switch (position)
        {
            case 0:
                viewID = R.id.page_one;
                break;
            case 1:
                viewID = R.id.page_two;
                break;
            case 2:
                viewID = R.id.page_three;
                break;
        }
        // The view found here is returned as the page key and is not added to viewGroup in this
        // method.
        return activity.findViewById(viewID);
    }

    public final void destroyItem(ViewGroup viewGroup, int position, Object object)
    {
        viewGroup.removeView((View) object);
    }

    public final boolean isViewFromObject(View view, Object obj)
    {
        // Comparing by identity works because instantiateItem returns the page view itself as its
        // key.
        return view == obj;
    }

    TabPagerAdapter(EditTextArtActivity editTextArtActivity, Context context, EditTextArtActivity artActivity)
    {
        activity = artActivity;
    }
}

/*
 * Supplies ViewPager pages by inflating the same item_pager_filter layout for every position; the
 * NamedItem list only sets the page count. Each page view is also its own key object, which both
 * isViewFromObject and destroyItem rely on.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaria.nameart.util.NamedItem;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;

public final class FilterPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<NamedItem> items;

    public FilterPagerAdapter(Context con, ArrayList<NamedItem> itemList) {
        this.context = con;
        this.items = itemList;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.item_pager_filter, container, false);
        // instantiateItem has to attach the page to the container itself; destroyItem undoes this
        // with removeView.
        container.addView(viewGroup);
        return viewGroup;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}

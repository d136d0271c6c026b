/*
 * Page listener that StyledPagerBuilder.setupAdapter registers on its ViewPager; on each page
 * selection it asks the builder's adapter for that position's page and passes it to the static
 * pageSelectListener.
 */
package com.qualaria.nameart.View.customView;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    private StyledPagerBuilder builder;

    PageChangeListener(StyledPagerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Skips the callback until setupAdapter has made the adapter and a listener has been set.
        if (this.builder.pagerAdapter != null && StyledPagerBuilder.pageSelectListener != null) {
            StyledPagerBuilder.pageSelectListener.apply(this.builder.pagerAdapter.getPageForPosition(position));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}

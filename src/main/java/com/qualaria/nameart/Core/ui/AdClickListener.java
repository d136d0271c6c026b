package com.qualaria.nameart.Core.ui;

import android.view.View;

/**
 * Opens the fullUrl of the slide at the stored position through MainActivity.access$3100.
 */
final class AdClickListener implements View.OnClickListener {
    private AdPagerAdapter adapter;
    private int position;

    AdClickListener(AdPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.access$3100(this.adapter.activity, this.adapter.activity.slides.get(this.position).fullUrl);
    }
}

package com.qualaria.nameart.Core.ui;

import android.view.View;

import landelix.ads.util.AdUtils;

/**
 * Opens the fullUrl of the slide at the stored position through AdUtils.openLink.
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
        AdUtils.openLink(this.adapter.activity, this.adapter.activity.slides.get(this.position).fullUrl);
    }
}

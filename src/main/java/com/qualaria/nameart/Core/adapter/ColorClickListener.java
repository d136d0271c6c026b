/*
 * Forwards a tap on a color swatch to the ColorListAdapter listener, passing the color value
 * stored at the bound position rather than the position itself.
 */
package com.qualaria.nameart.Core.adapter;

import android.view.View;

final class ColorClickListener implements View.OnClickListener {
    private ColorListAdapter adapter;
    private int position;

    ColorClickListener(ColorListAdapter colorListAdapter, int position) {
        this.adapter = colorListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.adapter.colors[this.position]);
    }
}

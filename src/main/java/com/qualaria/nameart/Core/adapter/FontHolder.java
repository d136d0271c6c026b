/*
 * Caches the font TextView of item_font; FontAdapter sets its typeface and text and attaches the
 * click listener to its parent.
 */
package com.qualaria.nameart.Core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;

public final class FontHolder extends RecyclerView.ViewHolder {
    public TextView fontText;

    public FontHolder(View view) {
        super(view);
        this.fontText = (TextView) view.findViewById(R.id.font);
    }
}

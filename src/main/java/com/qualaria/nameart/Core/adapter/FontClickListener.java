/*
 * Handles a tap on a font row. When the row differs from the selected one, it moves the highlight
 * there; it then always reports the row's typeface to the TypefaceListener.
 */
package com.qualaria.nameart.Core.adapter;

import android.graphics.Typeface;
import android.view.View;

import com.mocolara.colorsplasheffectspro.R;

final class FontClickListener implements View.OnClickListener {
    private FontAdapter adapter;
    private int position;
    private FontHolder holder;
    private Typeface typeface;

    FontClickListener(FontAdapter adapter, int position, FontHolder holder, Typeface typeface) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.selectedPosition != this.position) {
            this.holder.itemView.setBackgroundResource(R.drawable.na_text_bg_focus);
            // Must run before selectedPosition is overwritten, because rebinding the old index is
            // what draws it unselected. Example: with row 2 selected, a tap on row 5 repaints row
            // 5 directly, rebinds row 2, then stores 5.
            this.adapter.notifyItemChanged(this.adapter.selectedPosition);
            this.adapter.selectedPosition = this.position;
        }
        this.adapter.listener.onTypefaceSelected(this.typeface);
    }
}

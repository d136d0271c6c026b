/*
 * A grid layout manager whose vertical scrolling can be switched off at run time. Scrolling starts
 * enabled.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose vertical scrolling can be switched off.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so the flag can only remove scrolling, never add it.
        return this.scrollEnabled && super.canScrollVertically();
    }
}

/*
 * Builds a vertical, centred tab with a square icon above a text label. The constructor creates
 * both child views once. setData fills them and installs a click handler bound to the given
 * position, and setOnCategoryClickListener stores a listener in a package-visible field.
 */
package com.qualaria.nameart.View.customView;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

/**
 * One category tab: its icon above its name; a tap reports the category's position.
 */
public class CategoryView extends LinearLayout {
    OnPositionSelectedListener positionListener;
    private ImageView icon;
    private TextView name;

    public CategoryView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        // The icon side is 56 dp in pixels, truncated by the cast. For example, density 2.0 gives
        // 112 px and density 1.5 gives 84 px.
        int size = (int)(56.0F * context.getResources().getDisplayMetrics().density);
        this.icon = new ImageView(context);
        this.addView(this.icon, new LayoutParams(size, size));
        this.name = new TextView(context);
        this.addView(this.name);
    }

    public void setData(String iconUrl, String title, int position) {
        this.name.setText(title);
        // Picasso rejects an empty path, so an empty URL is mapped to null, which shows only the
        // placeholder.
        Picasso.with(this.getContext()).load(iconUrl == null || iconUrl.isEmpty() ? null : iconUrl).placeholder(R.drawable.holder).into(this.icon);
        // Each call replaces the previous click handler, so a reused view reports its latest
        // position.
        this.setOnClickListener(new PositionClickListener(this, position));
    }

    public void setOnCategoryClickListener(OnPositionSelectedListener listener) {
        this.positionListener = listener;
    }
}

/*
 * Supplies ViewPager pages built from MainActivity's slides list. Each page inflates
 * layout_ads_inhouse, loads the slide's thumbUrl into the thumbIm image with Picasso, and attaches
 * an AdClickListener that opens that slide by position. The page's root view is also its key
 * object, so isViewFromObject compares by identity and destroyItem removes that same view.
 * Instantiating position p also reads activity.animations[p], so that array must be at least as
 * long as slides.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import java.util.Random;

final class AdPagerAdapter extends PagerAdapter {
    /**
     * Package-visible so AdClickListener can reach the activity's slides and use it as the context
     * for opening links.
     */
    final MainActivity activity;
    private LayoutInflater inflater;
    private ImageView thumbView;

    AdPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is not read; this only forwards to the one-argument constructor.
     */
    AdPagerAdapter(MainActivity activity, byte ignored) {
        this(activity);
    }

    public final int getCount() {
        // The size is read on every call, so slides must be non-null whenever the pager asks for
        // the count.
        return activity.slides.size();
    }


    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public final Object instantiateItem(ViewGroup container, int position) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.layout_ads_inhouse, container, false);
        // The page is attached to the container here, and destroyItem detaches the same view later
        // with removeView.
        container.addView(viewLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.thumbView = (ImageView) viewLayout.findViewById(R.id.thumbIm);
        // nextInt(4) + 1 gives a number from 1 to 4. Odd draws use slide_1 as the placeholder and
        // error image, and even draws use slide_2. For example, a draw of 3 shows slide_1 while
        // the thumbnail loads or if it fails.
        switch (new Random().nextInt(4) + 1) {
            case 1:
                Picasso.with(activity).load(activity.slides.get(position).thumbUrl).error(R.drawable.slide_1).placeholder(R.drawable.slide_1).into(thumbView);
                break;
            case 2:
                Picasso.with(activity).load(activity.slides.get(position).thumbUrl).error(R.drawable.slide_2).placeholder(R.drawable.slide_2).into(thumbView);
                break;
            case 3:
                Picasso.with(activity).load(activity.slides.get(position).thumbUrl).error(R.drawable.slide_1).placeholder(R.drawable.slide_1).into(thumbView);
                break;
            case 4:
                Picasso.with(activity).load(activity.slides.get(position).thumbUrl).error(R.drawable.slide_2).placeholder(R.drawable.slide_2).into(thumbView);
                break;
            default:
                Picasso.with(activity).load(activity.slides.get(position).thumbUrl).error(R.drawable.slide_1).placeholder(R.drawable.slide_1).into(thumbView);
                break;
        }
        thumbView.setOnClickListener(new AdClickListener(this, position));
        // animations is indexed by the same position as slides. The listener set here has empty
        // callbacks and replaces any listener set earlier.
        activity.animations[position].setAnimationListener(new EmptyAnimationListener(this));
        return viewLayout;
    }


    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the inflated layout root to be a RelativeLayout. Any other root type
        // throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}

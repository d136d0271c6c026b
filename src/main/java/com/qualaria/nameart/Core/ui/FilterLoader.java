package com.qualaria.nameart.Core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qualaria.nameart.Core.adapter.FilterAdapter;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the preset filters, gives each one the same 200x200 thumbnail, and attaches the resulting
 * list to the activity's thumbnail view. It sets an adapter on a view, so it must run on the main
 * thread.
 */
final class FilterLoader implements Runnable {
    private AddStickerActivity activity;
    private Context context;

    FilterLoader(AddStickerActivity topActivity, Context context) {
        this.activity = topActivity;
        this.context = context;
    }

    public final void run() {
        List<com.zomato.photofilters.utils.ThumbnailItem> filterItems;
        // This no-argument call comes before any item is built, ahead of the per-filter calls at
        // the end of run().
        com.zomato.photofilters.utils.ThumbnailsManager.clearThumbs();
        // The fixed 200x200 size ignores the source aspect ratio. The false argument turns off
        // bilinear filtering when scaling. Every item below shares this one bitmap instance.
        Bitmap thumbImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.activity.modelFilterRes), 200, 200, false);
        Context appContext = this.activity.getApplicationContext();
        List<com.zomato.photofilters.imageprocessors.Filter> filterList = new ArrayList<>();

        // Every knot array in this method starts at (0, 0), ends at (255, 255) and has strictly
        // increasing first values. Later arrays keep that pattern.
        com.zomato.photofilters.a.a_2[] rgbKnots = {new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(80.0f, 43.0f), new com.zomato.photofilters.a.a_2(149.0f, 102.0f), new com.zomato.photofilters.a.a_2(201.0f, 173.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.a.a_2[] rKnots = {new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(125.0f, 147.0f), new com.zomato.photofilters.a.a_2(177.0f, 199.0f), new com.zomato.photofilters.a.a_2(213.0f, 228.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.a.a_2[] gKnots = {new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(57.0f, 76.0f), new com.zomato.photofilters.a.a_2(103.0f, 130.0f), new com.zomato.photofilters.a.a_2(167.0f, 192.0f), new com.zomato.photofilters.a.a_2(211.0f, 229.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.a.a_2[] bKnots = {new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(38.0f, 62.0f), new com.zomato.photofilters.a.a_2(75.0f, 112.0f), new com.zomato.photofilters.a.a_2(116.0f, 158.0f), new com.zomato.photofilters.a.a_2(171.0f, 204.0f), new com.zomato.photofilters.a.a_2(212.0f, 233.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter struckFilter = new com.zomato.photofilters.imageprocessors.Filter();
        struckFilter.setName(appContext.getString(R.string.struck));
        // Arguments are given positionally as (rgbKnots, rKnots, gKnots, bKnots). Later filters
        // pass null or swap arrays between slots, so read each call by position, not by variable
        // name.
        struckFilter.a(new com.zomato.photofilters.imageprocessors.a.e(rgbKnots, rKnots, gKnots, bKnots));
        filterList.add(struckFilter);

        // This makes the first argument of the next filter null. Moving or removing this line
        // changes that filter.
        rgbKnots = null;

        // The knot variables are always given fresh arrays, never changed in place, so arrays
        // passed to earlier filters are not altered here.
        rKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(56.0f, 68.0f), new com.zomato.photofilters.a.a_2(196.0f, 206.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        gKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(46.0f, 77.0f), new com.zomato.photofilters.a.a_2(160.0f, 200.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        bKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(33.0f, 86.0f), new com.zomato.photofilters.a.a_2(126.0f, 220.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        // The local names here often differ from the string resources they pass. Go by the
        // resource, not the variable name.
        com.zomato.photofilters.imageprocessors.Filter clarendonFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.clarendon));
        clarendonFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.5f));
        clarendonFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(-10));
        clarendonFilter.a(new com.zomato.photofilters.imageprocessors.a.e(rgbKnots, rKnots, gKnots, bKnots));
        filterList.add(clarendonFilter);

        // This filter is built from five parts and gets no knot arrays.
        com.zomato.photofilters.imageprocessors.Filter pastelFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.oldman));
        pastelFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(30));
        pastelFilter.a(new com.zomato.photofilters.imageprocessors.a.d(0.8f));
        pastelFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.3f));
        pastelFilter.a(new com.zomato.photofilters.imageprocessors.a.f(appContext, 100));
        pastelFilter.a(new com.zomato.photofilters.imageprocessors.a.b(100, 0.2F, 0.2F, 0.1F));
        filterList.add(pastelFilter);

        com.zomato.photofilters.imageprocessors.Filter morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.mars));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.5f));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(10));
        filterList.add(morFilter);

        // The rise and april filters below use identical knot values. Each builds its own arrays,
        // so editing one leaves the other unchanged.
        rKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(39.0f, 70.0f), new com.zomato.photofilters.a.a_2(150.0f, 200.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        gKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(45.0f, 64.0f), new com.zomato.photofilters.a.a_2(170.0f, 190.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};

        com.zomato.photofilters.imageprocessors.Filter risFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.rise));

        risFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.9f));
        risFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(60));
        risFilter.a(new com.zomato.photofilters.imageprocessors.a.f(appContext, 200));
        // Here gKnots goes in the second slot and rKnots in the fourth, with the first and third
        // slots null.
        risFilter.a(new com.zomato.photofilters.imageprocessors.a.e(null, gKnots, null, rKnots));
        filterList.add(risFilter);

        rKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(39.0f, 70.0f), new com.zomato.photofilters.a.a_2(150.0f, 200.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        gKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(45.0f, 64.0f), new com.zomato.photofilters.a.a_2(170.0f, 190.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter apriFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.april));
        apriFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.5f));
        apriFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(5));
        apriFilter.a(new com.zomato.photofilters.imageprocessors.a.f(appContext, 150));
        apriFilter.a(new com.zomato.photofilters.imageprocessors.a.e(null, gKnots, null, rKnots));
        filterList.add(apriFilter);



        // Only the fourth slot gets knots here. The first three are null.
        rgbKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(11.0f, 40.0f), new com.zomato.photofilters.a.a_2(36.0f, 99.0f), new com.zomato.photofilters.a.a_2(86.0f, 151.0f), new com.zomato.photofilters.a.a_2(167.0f, 209.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter amazef = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.amazon));
        amazef.a(new com.zomato.photofilters.imageprocessors.a.c(1.2f));
        amazef.a(new com.zomato.photofilters.imageprocessors.a.e(null, null, null, rgbKnots));
        filterList.add(amazef);


        rgbKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(34.0f, 6.0f), new com.zomato.photofilters.a.a_2(69.0f, 23.0f), new com.zomato.photofilters.a.a_2(100.0f, 58.0f), new com.zomato.photofilters.a.a_2(150.0f, 154.0f), new com.zomato.photofilters.a.a_2(176.0f, 196.0f), new com.zomato.photofilters.a.a_2(207.0f, 233.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        // This filter and a few others use the no-argument constructor and pass their string
        // through setName afterwards. Other filters pass it to the constructor.
        com.zomato.photofilters.imageprocessors.Filter barbiFilter = new com.zomato.photofilters.imageprocessors.Filter();
        barbiFilter.setName(appContext.getString(R.string.starlit));
        barbiFilter.a(new com.zomato.photofilters.imageprocessors.a.e(rgbKnots, null, null, null));
        filterList.add(barbiFilter);

        rgbKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(174.0f, 109.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        rKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(70.0f, 114.0f), new com.zomato.photofilters.a.a_2(157.0f, 145.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        gKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(109.0f, 138.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        bKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(113.0f, 152.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter vscoFilter = new com.zomato.photofilters.imageprocessors.Filter();
        vscoFilter.setName(appContext.getString(R.string.whisper));
        vscoFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.5f));
        vscoFilter.a(new com.zomato.photofilters.imageprocessors.a.e(rgbKnots, rKnots, gKnots, bKnots));
        filterList.add(vscoFilter);
        rgbKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(165.0f, 114.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter wallaceFilter = new com.zomato.photofilters.imageprocessors.Filter();
        wallaceFilter.setName(appContext.getString(R.string.lime));
        wallaceFilter.a(new com.zomato.photofilters.imageprocessors.a.e(null, null, null, rgbKnots));
        filterList.add(wallaceFilter);

        gKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(113.0f, 142.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        // Each reuse of morFilter assigns a new instance, so the filter already added to the list
        // is left untouched.
        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.haan));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.3f));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(60));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.f(appContext, 200));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.e(null, null, gKnots, null));
        filterList.add(morFilter);


        // This eight-knot array replaces the three-knot gKnots used just above.
        gKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(86.0f, 34.0f), new com.zomato.photofilters.a.a_2(117.0f, 41.0f), new com.zomato.photofilters.a.a_2(146.0f, 80.0f), new com.zomato.photofilters.a.a_2(170.0f, 151.0f), new com.zomato.photofilters.a.a_2(200.0f, 214.0f), new com.zomato.photofilters.a.a_2(225.0f, 242.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter dualIconFilter = new com.zomato.photofilters.imageprocessors.Filter();
        dualIconFilter.setName(appContext.getString(R.string.bluemess));
        dualIconFilter.a(new com.zomato.photofilters.imageprocessors.a.e(null, gKnots, null, null));
        dualIconFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(30));
        dualIconFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.0f));
        filterList.add(dualIconFilter);

        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.adele));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.d(-100.0f));
        filterList.add(morFilter);

        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.cruz));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.d(-100.0f));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.3f));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(20));
        filterList.add(morFilter);

        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.metropolis));
        // This value is -1.0f, while the neighbouring filters pass -100.0f to the same
        // constructor.
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.d(-1.0f));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.7f));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(70));
        filterList.add(morFilter);

        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.audrey));
        // This fresh rKnots goes in the second slot. The rKnots built earlier for rise and april
        // stay with those filters.
        rKnots = new com.zomato.photofilters.a.a_2[]{new com.zomato.photofilters.a.a_2(0.0f, 0.0f), new com.zomato.photofilters.a.a_2(124.0f, 138.0f), new com.zomato.photofilters.a.a_2(255.0f, 255.0f)};
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.d(-100.0f));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.c(1.3f));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.a_2(20));
        morFilter.a(new com.zomato.photofilters.imageprocessors.a.e(null, rKnots, null, null));

        filterList.add(morFilter);

        // Each item pairs the shared thumbnail with one filter, in filterList order.
        for (com.zomato.photofilters.imageprocessors.Filter filter : filterList) {
            com.zomato.photofilters.utils.ThumbnailItem imageItem = new com.zomato.photofilters.utils.ThumbnailItem();
            imageItem.image = thumbImage;
            imageItem.filter = filter;
            com.zomato.photofilters.utils.ThumbnailsManager.addThumb(imageItem);
        }
        // This is read only after every item has been passed in by the loop above.
        filterItems = com.zomato.photofilters.utils.ThumbnailsManager.processThumbs(this.context);
        FilterAdapter filterAdapter = new FilterAdapter(filterItems, this.activity);
        this.activity.thumbnailList.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
    }
}

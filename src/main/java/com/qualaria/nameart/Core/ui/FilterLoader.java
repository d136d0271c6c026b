/*
 * Builds the preview filters for the sticker screen and binds their thumbnails to the activity's
 * thumbnailList. run empties the library's shared thumbnail store and scales one resource image to
 * 200 by 200. It then builds sixteen filters from tone curves and contrast, brightness,
 * saturation, vignette and overlay steps. It registers one ThumbnailItem per filter, all sharing
 * that image, and lets ThumbnailsManager.processThumbs render them. Finally it hands the result to
 * a FilterAdapter. Every step runs inside the one run call, in this order.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qualaria.nameart.Core.adapter.FilterAdapter;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;
import java.util.List;

final class FilterLoader implements Runnable {
    /**
     * Supplies modelFilterRes for the thumbnail image and owns thumbnailList, which receives the
     * adapter.
     */
    private AddStickerActivity activity;
    /**
     * Used to get resources for decoding the thumbnail and passed to processThumbs. Filter names
     * and vignettes use the activity's application context instead.
     */
    private Context context;

    FilterLoader(AddStickerActivity topActivity, Context context) {
        this.activity = topActivity;
        this.context = context;
    }

    public final void run() {
        List<com.zomato.photofilters.utils.ThumbnailItem> filterItems;
        // Empties the static store before this run adds its items, so processThumbs sees this
        // run's sixteen entries and not leftovers from a previous call.
        com.zomato.photofilters.utils.ThumbnailsManager.clearThumbs();
        // Scales the decoded modelFilterRes drawable to exactly 200 by 200 whatever its shape. A
        // 400 by 300 picture shrinks by half in width but only by a third in height. The false
        // argument turns off bilinear filtering for the scale.
        Bitmap thumbImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.activity.modelFilterRes), 200, 200, false);
        Context appContext = this.activity.getApplicationContext();
        // The order of adds below is the order in which items are registered with
        // ThumbnailsManager.
        List<com.zomato.photofilters.imageprocessors.Filter> filterList = new ArrayList<>();

        // Tone-curve knots are (input, output) pairs on the 0 to 255 scale, and every array runs
        // from (0,0) to (255,255). A point below the diagonal darkens that range: here (80,43)
        // maps input 80 to 43 on the all-channel curve.
        com.zomato.photofilters.geometry.Point[] rgbKnots = {new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(80.0f, 43.0f), new com.zomato.photofilters.geometry.Point(149.0f, 102.0f), new com.zomato.photofilters.geometry.Point(201.0f, 173.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.geometry.Point[] rKnots = {new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(125.0f, 147.0f), new com.zomato.photofilters.geometry.Point(177.0f, 199.0f), new com.zomato.photofilters.geometry.Point(213.0f, 228.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.geometry.Point[] gKnots = {new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(57.0f, 76.0f), new com.zomato.photofilters.geometry.Point(103.0f, 130.0f), new com.zomato.photofilters.geometry.Point(167.0f, 192.0f), new com.zomato.photofilters.geometry.Point(211.0f, 229.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.geometry.Point[] bKnots = {new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(38.0f, 62.0f), new com.zomato.photofilters.geometry.Point(75.0f, 112.0f), new com.zomato.photofilters.geometry.Point(116.0f, 158.0f), new com.zomato.photofilters.geometry.Point(171.0f, 204.0f), new com.zomato.photofilters.geometry.Point(212.0f, 233.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter struckFilter = new com.zomato.photofilters.imageprocessors.Filter();
        struckFilter.setName(appContext.getString(R.string.struck));
        // ToneCurveSubFilter takes the all-channel curve first, then red, green and blue. The
        // argument position, not the variable's name, decides which channel an array shapes.
        struckFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(rgbKnots, rKnots, gKnots, bKnots));
        filterList.add(struckFilter);

        // Nulling rgbKnots gives the next curve null in its all-channel slot. struckFilter keeps
        // the arrays it was given, because each later assignment creates a new array instead of
        // changing the old one.
        rgbKnots = null;

        // Clarendon's colour curves lie above the diagonal. For example, red input 56 becomes 68
        // and blue input 33 becomes 86. bKnots and gKnots are reused directly in the next
        // ToneCurveSubFilter.
        rKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(56.0f, 68.0f), new com.zomato.photofilters.geometry.Point(196.0f, 206.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        gKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(46.0f, 77.0f), new com.zomato.photofilters.geometry.Point(160.0f, 200.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        bKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(33.0f, 86.0f), new com.zomato.photofilters.geometry.Point(126.0f, 220.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter clarendonFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.clarendon));
        // Sub-filters go into the filter in call order: contrast 1.5, brightness -10, then the
        // curve.
        clarendonFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.5f));
        clarendonFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(-10));
        clarendonFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(rgbKnots, rKnots, gKnots, bKnots));
        filterList.add(clarendonFilter);

        // The label comes from the oldman string. No tone curve is added, so this filter is built
        // only from brightness, saturation, contrast, vignette and colour-overlay steps.
        com.zomato.photofilters.imageprocessors.Filter pastelFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.oldman));
        pastelFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(30));
        pastelFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter(0.8f));
        pastelFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.3f));
        // The vignette step takes appContext as well as its strength. rise, april and haan reuse
        // it with 200, 150 and 200.
        pastelFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter(appContext, 100));
        pastelFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter(100, 0.2F, 0.2F, 0.1F));
        filterList.add(pastelFilter);

        // morFilter is reassigned later for haan, adele, cruz, metropolis and audrey. Each add
        // keeps the object the variable held at that moment, so reassignment never changes entries
        // already in filterList.
        com.zomato.photofilters.imageprocessors.Filter morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.mars));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.5f));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(10));
        filterList.add(morFilter);

        // Only red and green get new arrays here. rgbKnots is still null and bKnots still holds
        // Clarendon's blue curve, but neither is passed to risFilter.
        rKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(39.0f, 70.0f), new com.zomato.photofilters.geometry.Point(150.0f, 200.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        gKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(45.0f, 64.0f), new com.zomato.photofilters.geometry.Point(170.0f, 190.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};

        com.zomato.photofilters.imageprocessors.Filter risFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.rise));

        risFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.9f));
        risFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(60));
        risFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter(appContext, 200));
        // The array named gKnots goes in the red slot and rKnots in the blue slot. So red input 45
        // becomes 64, blue input 39 becomes 70, and the all-channel and green slots are null.
        risFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(null, gKnots, null, rKnots));
        filterList.add(risFilter);

        // These new arrays hold the same points as risFilter's, so apriFilter gets the same curve.
        // Its contrast, brightness and vignette values differ: 1.5, 5 and 150 against 1.9, 60 and
        // 200.
        rKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(39.0f, 70.0f), new com.zomato.photofilters.geometry.Point(150.0f, 200.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        gKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(45.0f, 64.0f), new com.zomato.photofilters.geometry.Point(170.0f, 190.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter apriFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.april));
        apriFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.5f));
        apriFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(5));
        apriFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter(appContext, 150));
        apriFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(null, gKnots, null, rKnots));
        filterList.add(apriFilter);



        // This six-point curve lifts dark tones strongly, for example input 36 to 99. amazef
        // passes it in the blue slot only, after a 1.2 contrast step.
        rgbKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(11.0f, 40.0f), new com.zomato.photofilters.geometry.Point(36.0f, 99.0f), new com.zomato.photofilters.geometry.Point(86.0f, 151.0f), new com.zomato.photofilters.geometry.Point(167.0f, 209.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter amazef = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.amazon));
        amazef.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.2f));
        amazef.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(null, null, null, rgbKnots));
        filterList.add(amazef);


        // An S-shaped curve that pushes dark inputs down (69 to 23) and bright ones up (176 to
        // 196). barbiFilter uses it in the all-channel slot with no other step.
        rgbKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(34.0f, 6.0f), new com.zomato.photofilters.geometry.Point(69.0f, 23.0f), new com.zomato.photofilters.geometry.Point(100.0f, 58.0f), new com.zomato.photofilters.geometry.Point(150.0f, 154.0f), new com.zomato.photofilters.geometry.Point(176.0f, 196.0f), new com.zomato.photofilters.geometry.Point(207.0f, 233.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        // This filter and a few others use the no-argument constructor and pass their string
        // through setName afterwards. Other filters pass it to the constructor.
        com.zomato.photofilters.imageprocessors.Filter barbiFilter = new com.zomato.photofilters.imageprocessors.Filter();
        barbiFilter.setName(appContext.getString(R.string.starlit));
        barbiFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(rgbKnots, null, null, null));
        filterList.add(barbiFilter);

        // Whisper fills all four slots. The all-channel curve darkens midtones (174 to 109), while
        // the red, green and blue curves lift their lower ranges (green 109 to 138).
        rgbKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(174.0f, 109.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        rKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(70.0f, 114.0f), new com.zomato.photofilters.geometry.Point(157.0f, 145.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        gKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(109.0f, 138.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        bKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(113.0f, 152.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter vscoFilter = new com.zomato.photofilters.imageprocessors.Filter();
        vscoFilter.setName(appContext.getString(R.string.whisper));
        vscoFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.5f));
        vscoFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(rgbKnots, rKnots, gKnots, bKnots));
        filterList.add(vscoFilter);
        // wallaceFilter, labelled from the lime string, passes this curve in the blue slot, so
        // blue input 165 becomes 114.
        rgbKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(165.0f, 114.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter wallaceFilter = new com.zomato.photofilters.imageprocessors.Filter();
        wallaceFilter.setName(appContext.getString(R.string.lime));
        wallaceFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(null, null, null, rgbKnots));
        filterList.add(wallaceFilter);

        // Only gKnots changes. The haan filter below puts it in the green slot, raising input 113
        // to 142.
        gKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(113.0f, 142.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.haan));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.3f));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(60));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter(appContext, 200));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(null, null, gKnots, null));
        filterList.add(morFilter);


        // This eight-point curve pulls inputs up to 170 down (117 to 41) and lifts brighter ones
        // (200 to 214). dualIconFilter passes it in the red slot, ahead of its brightness and
        // contrast steps.
        gKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(86.0f, 34.0f), new com.zomato.photofilters.geometry.Point(117.0f, 41.0f), new com.zomato.photofilters.geometry.Point(146.0f, 80.0f), new com.zomato.photofilters.geometry.Point(170.0f, 151.0f), new com.zomato.photofilters.geometry.Point(200.0f, 214.0f), new com.zomato.photofilters.geometry.Point(225.0f, 242.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        com.zomato.photofilters.imageprocessors.Filter dualIconFilter = new com.zomato.photofilters.imageprocessors.Filter();
        dualIconFilter.setName(appContext.getString(R.string.bluemess));
        dualIconFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(null, gKnots, null, null));
        dualIconFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(30));
        dualIconFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.0f));
        filterList.add(dualIconFilter);

        // adele, cruz and audrey all start with SaturationSubFilter(-100.0f). metropolis uses
        // -1.0f instead, with stronger contrast and brightness.
        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.adele));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter(-100.0f));
        filterList.add(morFilter);

        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.cruz));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter(-100.0f));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.3f));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(20));
        filterList.add(morFilter);

        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.metropolis));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter(-1.0f));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.7f));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(70));
        filterList.add(morFilter);

        morFilter = new com.zomato.photofilters.imageprocessors.Filter(appContext.getString(R.string.audrey));
        // rKnots is assigned after audrey's filter is created but before the curve that uses it.
        // Its red slot gets a gentle lift from 124 to 138.
        rKnots = new com.zomato.photofilters.geometry.Point[]{new com.zomato.photofilters.geometry.Point(0.0f, 0.0f), new com.zomato.photofilters.geometry.Point(124.0f, 138.0f), new com.zomato.photofilters.geometry.Point(255.0f, 255.0f)};
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter(-100.0f));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter(1.3f));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter(20));
        morFilter.addSubFilter(new com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter(null, rKnots, null, null));

        filterList.add(morFilter);

        // One ThumbnailItem per filter, in list order. Every item holds the same thumbImage object
        // rather than its own copy.
        for (com.zomato.photofilters.imageprocessors.Filter filter : filterList) {
            com.zomato.photofilters.utils.ThumbnailItem imageItem = new com.zomato.photofilters.utils.ThumbnailItem();
            imageItem.image = thumbImage;
            imageItem.filter = filter;
            com.zomato.photofilters.utils.ThumbnailsManager.addThumb(imageItem);
        }
        // Renders the items registered above and returns the list the adapter shows. It is given
        // this.context, not appContext.
        filterItems = com.zomato.photofilters.utils.ThumbnailsManager.processThumbs(this.context);
        FilterAdapter filterAdapter = new FilterAdapter(filterItems, this.activity);
        // The adapter is set and then notified at once, so the list draws the items produced by
        // this run.
        this.activity.thumbnailList.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows the frames listed in the stored "frobj" JSON as a paged grid with a circle indicator.
 * onCreate parses "listimg" into ThumbEntry objects, shuffles them, and reads the first thumb's
 * pixel size to set the page's aspect ratio. It then gives FrameViewPagerBuilder one LabelEntry
 * per shuffled entry. When a frame is picked, accept receives its LabelEntry and uses its level as
 * an index into the same shuffled frameInfos. It then starts AddStickerFrameActivity with the
 * chosen path, the full path and thumb lists, and the prefixes.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualaria.nameart.Core.listener.ValueCallback;
import com.qualaria.nameart.View.customView.FrameViewPagerBuilder;
import com.qualaria.nameart.model.LabelEntry;
import com.qualaria.nameart.model.ThumbEntry;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import landelix.ads.viewpagerindicator.CirclePageIndicator;

import org.json.JSONArray;
import org.json.JSONObject;
import com.qualaria.nameart.util.SharedHelper;

public class ChooseFrameActivity extends StickerBaseActivity implements
        ValueCallback {

    private ViewPager framePager;

    private ImageView backView;
    private ImageView moreAppView;
    private RelativeLayout topBar;
    private TextView titleView;

    private CirclePageIndicator pageIndicator;
    private String[] thumbNames = null;
    private String[] bigNames = null;
    private String thumbPrefix;
    private String framePrefix;
    private List<LabelEntry> frameItems;
    private String dataDir = "";
    private ArrayList<ThumbEntry> frameInfos;
    private ArrayList<String> frameNames;

    private int frameWidth = 150;
    private int frameHeight = 150;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_frame);
        this.backView = (ImageView) this.findViewById(R.id.image_back);
        this.moreAppView = (ImageView) this.findViewById(R.id.image_more_app);
        this.topBar = (RelativeLayout) this.findViewById(R.id.layoutTopBar);
        this.framePager = (ViewPager) this.findViewById(R.id.pager_list_frame);
        this.titleView = (TextView) this.findViewById(R.id.text_top_title);
        this.titleView.setText(R.string.text_choose_frame);
        this.pageIndicator = (CirclePageIndicator) this.findViewById(R.id.indicator);
        android.util.DisplayMetrics metrics = SharedHelper.getDisplayMetrics(this);
        // The division runs first and truncates. A 1920-pixel-high screen gives 1920 / 100 = 19,
        // and 19 * 7 = 133 pixels for the top bar and its two square buttons.
        int topBarSize = (metrics.heightPixels / 100) * 7;
        this.topBar.getLayoutParams().height = topBarSize;
        SharedHelper.setViewSize(this.backView, topBarSize, topBarSize);
        SharedHelper.setViewSize(this.moreAppView, topBarSize, topBarSize);
        try {
            frameItems = new ArrayList<>();
            String frames = (String) SharedHelper.get("frobj", "");
            if(frames.length() > 0){
                JSONObject frameObject = new JSONObject(frames);
                JSONArray listimg = frameObject.getJSONArray("listimg");
                thumbNames = new String[listimg.length()];
                bigNames = new String[listimg.length()];
                int length = listimg.length();
                this.frameInfos = new ArrayList<>();
                for (int i = 0; i < listimg.length(); i++) {
                    JSONObject image = listimg.getJSONObject(i);
                    String thumb = image.getString("thumb");
                    String bigfile = image.getString("name_big");
                    // Each entry holds the big file name, its index in "listimg" and the thumb
                    // name, and the two arrays keep the same names in file order.
                    ThumbEntry thumbEntry = new ThumbEntry(bigfile, i, thumb);
                    this.frameInfos.add(thumbEntry);
                    bigNames[i] = bigfile;
                    thumbNames[i] = thumb;
                }
                // An empty "listimg" takes the else branch. It shows the toast, and the pager is
                // then built with no items and the default 150x150 ratio.
                if (thumbNames != null && thumbNames.length > 0) {
                    // The shuffle changes the order on every onCreate. thumbNames is filled before
                    // the shuffle, so thumbNames[0] is the first thumb in the file, not the first
                    // one shown.
                    Collections.shuffle(this.frameInfos);
                    String framefirst = getApplicationInfo().dataDir + ImageUtils.frObjDir + File.separator + thumbNames[0];
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the bounds are decoded, so no pixels are loaded. If the file cannot be
                    // decoded, Android sets outWidth and outHeight to -1, and those values become
                    // the ratio.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(framefirst, options);
                    frameWidth = options.outWidth;
                    frameHeight = options.outHeight;

                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    dataDir = packageInfo.applicationInfo.dataDir;

                    // length equals frameInfos.size(), because both come from the same "listimg"
                    // array.
                    for (int i = 0; i < length; i++) {
                        String item = this.frameInfos.get(i).getFullPath();
                        // The second argument is the position in the shuffled list, and accept
                        // later reads it back as the level to index frameInfos.
                        frameItems.add(new LabelEntry(dataDir + ImageUtils.frObjDir + File.separator + item, i));
                    }

                } else {
                    Toast.makeText(this, "No Thumbs", Toast.LENGTH_SHORT).show();
                }
            }
            // Any exception above, from JSON or the package lookup, skips building the pager and
            // the indicator, and the catch shows "No Thumbs".
            FrameViewPagerBuilder.create(this, this.getSupportFragmentManager(), framePager).setSelectListener(this)
                    .setFrames(frameItems).setRatio(frameWidth, frameHeight).configurePages(4, 5).refresh(0);
            // The indicator is attached only after the pager has its pages. An exception at any
            // earlier point skips this line.
            this.pageIndicator.setViewPager(framePager);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "No Thumbs", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only image_back does anything here, and it goes back. Every other view id is ignored.
     */
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                this.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public final void accept(Object object) {
        if (object instanceof LabelEntry) {
            LabelEntry labelEntry = (LabelEntry) object;
            // The level is the shuffled position set in onCreate, so frameInfos.get(position) is
            // the entry that was shown at that spot.
            int position = labelEntry.getLevel();
            // dataDir is set only when "listimg" had entries, which is also the only case in which
            // there are frames to select.
            String currentFrame = dataDir + ImageUtils.frObjDir + File.separator + frameInfos.get(position).getThumbPath();
            Intent intent = new Intent(this, AddStickerFrameActivity.class);
            intent.putExtra("path", currentFrame);
            intent.putExtra("type", 1);
            intent.putExtra("typeVertical", 1);
            // Both lists are rebuilt on each selection in the shuffled order, so index i in "data"
            // and in "imageframe" refers to the same frame.
            frameNames = new ArrayList<>();
            for (int i = 0; i < frameInfos.size(); i++) {
                frameNames.add(frameInfos.get(i).getFullPath());
            }
            ArrayList<String> listimages = new ArrayList<>();
            for (int j = 0; j < frameInfos.size(); j++) {
                listimages.add(frameInfos.get(j).getThumbPath());
            }
            intent.putExtra("data", frameNames);
            intent.putExtra("imageframe", listimages);
            // Frames and thumbs share one directory, so both prefixes get the same value.
            framePrefix = dataDir + ImageUtils.frObjDir + File.separator;
            thumbPrefix =  dataDir + ImageUtils.frObjDir + File.separator;
            intent.putExtra("preFix", framePrefix);
            intent.putExtra("preFixThum", thumbPrefix);
            intent.putExtra("typeframe", 1);
            this.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

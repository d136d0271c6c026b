/*
 * Previews a photo inside a chosen mask and frame. Frame configs come from stored preferences and
 * from cloud folders, each read from a conf.json. They fill a horizontal list, and picking one
 * rebuilds the preview. Weighted spacer views place a FrameView inside a square foreground
 * container, with weights out of 612. The tabs start an effect screen whose result replaces either
 * the background image or the masked photo. The more button returns a folder whose config is
 * appended and shown at once.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrano.natrt.EffectImageAvitivity;
import com.qualaria.nameart.Core.adapter.MaskConfigAdapter;
import com.qualaria.nameart.View.FrameView;
import com.qualaria.nameart.View.customView.TouchImageView;
import com.qualaria.nameart.model.FrameConfig;
import com.qualaria.nameart.util.ImageUtils;
import com.qualaria.nameart.util.PreferenceStore;
import com.mocolara.colorsplasheffectspro.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoomImageActivity  extends StickerBaseActivity implements View.OnClickListener{

    /**
     * The masked photo view. showPreview detaches it and re-adds it inside a new weighted row each
     * time.
     */
    private FrameView previewView;
    /**
     * The original image from the "image" extra. The effect screen always receives this, not
     * currentUri.
     */
    Uri sourceUri;
    TouchImageView backgroundView;
    private TextView moduleTab, foregroundTab, backgroundTab;
    private LinearLayout contentLayout;
    private ImageView moreButton;
    FrameLayout foregroundContainer;

    /**
     * The selected config's frameRect, read as top, left, width and height weights out of 612.
     */
    int[] frameBounds;
    /**
     * Stays false until request 1 returns an image. It decides whether showPreview uses currentUri
     * or baseBitmap.
     */
    private boolean imageChosen;
    Bitmap baseBitmap;
    int backgroundResId, foregroundResId;
    private RecyclerView maskRecycler;
    private LinearLayoutManager maskLayoutManager;
    private MaskConfigAdapter maskAdapter;
    /**
     * These default weights are overwritten by every showPreview call.
     */
    private int topWeight = 33;
    private int leftWeight = 60;
    private int widthWeight = 275;
    private int heightWeight = 574;

    /**
     * Stored configs first, then cloud folder configs. showItem indexes this list by adapter
     * position.
     */
    ArrayList<FrameConfig> items = new ArrayList<>();
    /**
     * Starts as sourceUri and becomes the URI returned by request 1.
     */
    private Uri currentUri;
    private PreferenceStore configStore;

    public ZoomImageActivity() {
    }

    /**
     * Gives other classes in the package access to the private showItem.
     */
    static void showItem(ZoomImageActivity activity, int i) {
        activity.showItem(i);
    }

    /**
     * Runs SaveBitmapTask for the given bitmap on the thread pool executor.
     */
    static void startSave(ZoomImageActivity activity, Bitmap bitmap) {
        new SaveBitmapTask(activity, bitmap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * The name holds the day, month, year, hour and minute, so two saves in the same minute map to
     * the same file in tempDir.
     */
    static File createSaveFile(ZoomImageActivity activity) {
        String fileName = "PIP_" + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date()) + ".jpg";
        return new File(ImageUtils.tempDir + File.separator + fileName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        Toolbar actionBar = (Toolbar) findViewById(R.id.toolbar);
        final TextView title = (TextView) findViewById(R.id.title);
        ImageView btnLeft = (ImageView) findViewById(R.id.btnLeft);
        ImageView btnRight = (ImageView) findViewById(R.id.btnRight);
        title.setText("Choise Effect");
        title.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(new ZoomCloseListener(this));
        btnRight.setOnClickListener(new ZoomSaveListener(this));
        setSupportActionBar(actionBar);
        moduleTab = (TextView) findViewById(R.id.tv_module);
        backgroundTab = (TextView) findViewById(R.id.tv_background);
        foregroundTab = (TextView) findViewById(R.id.tv_foreground);
        backgroundView = (TouchImageView) findViewById(R.id.img_background);
        foregroundContainer = (FrameLayout) findViewById(R.id.frame_foreground);
        moreButton = (ImageView) findViewById(R.id.img_more);
        contentLayout = (LinearLayout) findViewById(R.id.linear_content);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The foreground container is made screenWidth wide and high and centred, so it is always
        // square.
        int screenWidth = metrics.widthPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth,
                screenWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        foregroundContainer.setLayoutParams(layoutParams);
        previewView = new FrameView(this);
        moduleTab.setOnClickListener(this);
        backgroundTab.setOnClickListener(this);
        foregroundTab.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        configStore = new PreferenceStore(this);
        // Stored configs are loaded first; loadItems then appends the cloud folder configs after
        // them.
        items = configStore.loadImageConfigs();
        // Uri.parse throws NullPointerException for a null string, so the "image" extra must be
        // supplied.
        sourceUri = Uri.parse(getIntent().getStringExtra("image"));
        currentUri=sourceUri;
        maskRecycler = (RecyclerView) findViewById(R.id.recyclerMask);
        maskLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        maskRecycler.setLayoutManager(maskLayoutManager);
        maskAdapter = new MaskConfigAdapter(this, new ZoomMaskListener(this));
        maskRecycler.setAdapter(maskAdapter);
        loadItems();
        maskAdapter.setItems(items);
        maskAdapter.selectItem(0);
        maskAdapter.notifyDataSetChanged();
        // The base image loads on the thread pool, so onCreate returns without waiting for it.
        new LoadBitmapTask(this,5,2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void showItem(int i) {
        FrameConfig config = items.get(i);
        // JSON configs name files on disk, while the others name drawable resources in this
        // package.
        if (config.fromJson) {
            frameBounds = config.frameRect;
            Drawable back = Drawable.createFromPath(config.maskUrl);
            // When the mask file is missing or cannot be decoded, a plain white bitmap of width
            // frameRect[2] and height frameRect[3] is used as the mask instead.
            if (back == null) {
                Bitmap creator = Bitmap.createBitmap(config.frameRect[2], config.frameRect[3], Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(creator);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, config.frameRect[2], config.frameRect[3], paint);
                back = new BitmapDrawable(getResources(), creator);
            }
            showPreview(back, Drawable.createFromPath(config.frameUrl), frameBounds);

        } else {
            frameBounds = config.frameRect;
            // getIdentifier returns 0 when no drawable has that name.
            backgroundResId = getResources().getIdentifier(config.maskUrl, "drawable", getPackageName());
            foregroundResId = getResources().getIdentifier(config.frameUrl, "drawable", getPackageName());
            showPreview(
                    ImageUtils.getDrawableById(this, backgroundResId),
                    ImageUtils.getDrawableById(this, foregroundResId),
                    this.frameBounds
            );
        }
    }


    /**
     * Returns the view's own drawing cache bitmap, not a copy, and leaves caching enabled on the
     * view.
     */
    public static Bitmap captureViewBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap cachedBitmap = v.getDrawingCache();
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return cachedBitmap;
    }


    final void showPreview(Drawable background, Drawable foreground, int[] bounds) {
        // Clearing contentLayout removes the previous row, but previewView stays that row's child.
        // Emptying the row frees previewView so it can be added again without addView throwing
        // IllegalStateException.
        contentLayout.removeAllViews();
        LinearLayout parent = (LinearLayout) previewView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        foregroundContainer.setForeground(foreground);

        topWeight = bounds[0];
        leftWeight = bounds[1];
        widthWeight = bounds[2];
        heightWeight = bounds[3];
        // Each weight is a share of 612. With bounds {33, 60, 275, 574} and contentLayout 1080 px
        // tall and wide, the top spacer gets about 58 px and the row about 1013 px. Inside the
        // row, the left gap is about 106 px and the preview about 485 px wide.
        contentLayout.setWeightSum(612);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams correct = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        correct.weight = heightWeight;
        View spaceV1 = new View(this);
        LinearLayout.LayoutParams spaceV1Param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        spaceV1Param.weight = topWeight;
        contentLayout.addView(spaceV1, spaceV1Param);
        LinearLayout horizontalLL2V = new LinearLayout(this);
        horizontalLL2V.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLL2V.setWeightSum(612);
        View spaceH21 = new View(this);
        LinearLayout.LayoutParams spaceH1Params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        spaceH1Params.weight = leftWeight;
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        previewParams.weight = widthWeight;

        // After an effect result, currentUri is shown; before that, baseBitmap is shown.
        if (imageChosen) {
            previewView.setPhotoUri(currentUri);
        } else {
            previewView.setPhotoBitmap(baseBitmap);
        }
        previewView.setMaskDrawable(background);
        horizontalLL2V.addView(spaceH21,spaceH1Params);
        horizontalLL2V.addView(previewView,previewParams);
        // Whatever the top and row weights leave of 612 stays empty below. For example, 612 - 33 -
        // 574 leaves 5.
        contentLayout.addView(horizontalLL2V, correct);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_module) {
            selectTab(TabConstants.MODULE);
        } else if (i == R.id.tv_background) {
            selectTab(TabConstants.BACKGROUND);
        } else if (i == R.id.tv_foreground) {
            selectTab(TabConstants.FOREGROUND);
        } else if (i == R.id.img_more) {
            Intent getMore = new Intent(this, MashListActivity.class);
            startActivityForResult(getMore, 234);
        }
    }


    private void selectTab(int i) {
        // maps the 1-based tab value to its case number
        switch (TabSwitchMap.cases[i - 1]) {
            // Case 1 only highlights the module tab, greys the other two and shows the more
            // button.
            case 1:
                moduleTab.setBackgroundResource(R.drawable.background_selected);
                moduleTab.setTextColor(getResources().getColor(R.color.orange_dare));
                foregroundTab.setBackgroundResource(R.drawable.background_not_select);
                foregroundTab.setTextColor(getResources().getColor(R.color.text_color_gray));
                backgroundTab.setBackgroundResource(R.drawable.background_not_select);
                backgroundTab.setTextColor(getResources().getColor(R.color.text_color_gray));
                moreButton.setVisibility(View.VISIBLE);
                return;
            // Case 2 starts the effect screen as request 2, and its result becomes
            // backgroundView's image.
            case 2:
                startActivityForResult(
                        new Intent(this, EffectImageAvitivity.class).putExtra("image", sourceUri.toString()),
                        2
                );
                return;
            // Case 3 uses request 1, and its result replaces the photo inside previewView.
            case 3:
                startActivityForResult(
                        new Intent(this, EffectImageAvitivity.class).putExtra("image", sourceUri.toString()),
                        1
                );
                return;
            default:
                return;
        }
    }

    private void loadItems() {
        String cloudMash = PreferenceStore.getInstance(ZoomImageActivity.this).getCloudMash();
        // An empty string means there are no cloud folders to read.
        if (!cloudMash.isEmpty()) {
            String[] array;
            // For example, "dirA@@dirB" yields two folders, and a value without the separator is
            // one folder.
            if (cloudMash.contains("@@")) {
                array = cloudMash.split("@@");
            } else {
                array = new String[]{cloudMash};
            }
            for (int i = 0; i < array.length; i++) {
                // readItemConfig returns null for a folder without a readable config, which is skipped.
                FrameConfig config = readItemConfig(array[i]);
                if (config != null) {
                    items.add(config);
                }
            }
        }
    }

    /**
     * Reads folder/conf.json. Returns null when the text is not valid JSON, which includes an
     * unreadable file, because that yields empty text.
     */
    private FrameConfig readItemConfig(String folder) {
        FrameConfig config;
        String configText = readFileText(new File(folder + File.separator + "conf.json"));
        try {
            // Parsing and FrameConfig construction share the try block, so a JSONException from
            // either gives null.
            JSONObject rootJson = new JSONObject(configText);
            config = new FrameConfig(rootJson, folder);
        } catch (JSONException e) {
            config = null;
            e.printStackTrace();
        }
        return config;
    }

    private static String readFileText(File file) {
        StringBuilder text = new StringBuilder();
        try {
            // Each line is appended with a '\n'. An IOException stops reading and returns the text
            // read so far, which is empty when the file cannot be opened.
            BufferedReader br = new BufferedReader(new FileReader(file));

            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
        }
        return text.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from case 3 of selectTab; data must carry a "URI" string.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri returnUri = Uri.parse(data.getStringExtra("URI"));
            // The old photo is reset before the returned one is loaded.
            previewView.resetPhoto();
            previewView.setPhotoUri(returnUri);
            currentUri=returnUri;
            // Set so that later showPreview calls, after a mask change, use currentUri instead of
            // baseBitmap.
            imageChosen = true;
        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            Uri returnUri = Uri.parse(data.getStringExtra("URI"));
            // The view drops its previous image first, then loads the returned URI.
            backgroundView.setImageBitmap(null);
            backgroundView.setImageURI(returnUri);
        } else if (requestCode == 234 && resultCode == RESULT_OK) {
            // Request 234 comes from the more button; "path" is a folder expected to hold
            // conf.json.
            String filePath = data.getStringExtra("path");
            FrameConfig config = readItemConfig(filePath);
            // A folder without a readable config adds nothing.
            if (config == null) {
                return;
            }
            // After the append, the last index is the new config. It is scrolled to, selected and
            // shown. showItem reads items at that index, so items must also hold the new config.
            maskAdapter.addItem(config);
            maskRecycler.scrollToPosition(maskAdapter.getItemCount() - 1);
            maskAdapter.selectItem(maskAdapter.getItemCount() - 1);
            maskAdapter.notifyDataSetChanged();
            showItem(maskAdapter.getItemCount() - 1);


        }
    }
}

/*
 * Shows a grid of frame thumbnails taken from the stored "frobj" JSON. onCreate reads the title
 * from the intent, resolves the app's data directory, and loads each "listimg" entry into
 * frameInfos and its thumb name into frameNames. It then gives the names and the thumb prefix to
 * FrameThumbAdapter in mode 1. Grid clicks go to ChooseFrameClickListener and the back button to
 * ChooseFramesCloseListener, and both listeners get this activity.
 */
package com.qualaria.nameart.Core.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.FrameThumbAdapter;
import com.qualaria.nameart.model.ThumbEntry;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.qualaria.nameart.util.SharedHelper;

public class ChooseFramesActivity extends StickerBaseActivity {

    private String title;
    String thumbPrefix;
    String framePrefix;
    private GridView gridView;
    Boolean isLoading;
    String dataDir = "";
    ArrayList<String> frameNames = new ArrayList<String>();
    ArrayList<ThumbEntry> frameInfos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_frames);

        this.gridView = (GridView) this.findViewById(R.id.gridView);

        // Both prefixes from the intent are overwritten once dataDir is known, so the grid always
        // reads from dataDir + frObjDir.
        this.thumbPrefix = this.getIntent().getStringExtra("preFixThum");
        this.framePrefix = this.getIntent().getStringExtra("preFix");
        this.title = this.getIntent().getStringExtra("name");
        int typeframe = this.getIntent().getIntExtra("type", 1);
        String folder = this.getIntent().getStringExtra("folder");
        this.isLoading = false;

        // открытия директории приложения
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The prefixes that follow depend on this value.
        dataDir = packageInfo.applicationInfo.dataDir;
        framePrefix = dataDir + ImageUtils.frObjDir + File.separator  ;
        thumbPrefix = dataDir + ImageUtils.frObjDir + File.separator  ;

        this.imageView = (ImageView) this.findViewById(R.id.btnLeft);
        this.titleText = (TextView) this.findViewById(R.id.titleText);
        this.titleText.setText(this.title);
        this.titleText.setVisibility(View.VISIBLE);

        this.imageView.setOnClickListener(new ChooseFramesCloseListener(this));

        try {
            // Fills frameInfos and, with their thumb names, the frameNames the adapter shows.
            loadFrameInfos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FrameThumbAdapter adapter = new FrameThumbAdapter(this, this.frameNames, this.thumbPrefix);
        adapter.setMode(1);
        this.gridView.setAdapter(adapter);

        this.gridView.setOnItemClickListener(new ChooseFrameClickListener(this));
    }

    /**
     * Each entry must have "thumb", "name_big" and an integer "type". frameNames gets the names in
     * the same order as frameInfos, so grid position i matches frameInfos index i. When "frobj" is
     * empty, frameInfos stays null and frameNames stays empty.
     */
    private void loadFrameInfos() throws Exception {
        ArrayList<ThumbEntry> infos = new ArrayList<ThumbEntry>();

        String frobjs = (String) SharedHelper.get("frobj", "");
        if (frobjs.length() > 0) {
            JSONObject frameObject = new JSONObject(frobjs);
            JSONArray listimg = frameObject.getJSONArray("listimg");
            this.frameInfos = new ArrayList<ThumbEntry>();
            for (int i = 0; i < listimg.length(); i++) {
                JSONObject image = listimg.getJSONObject(i);
                String thumb = image.getString("thumb");
                String bigfile = image.getString("name_big");
                int type = image.getInt("type");
                ThumbEntry thumbEntry = new ThumbEntry(bigfile, i,thumb,type);
                this.frameInfos.add(thumbEntry);
                this.frameNames.add(thumb);
            }
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            dataDir = packageInfo.applicationInfo.dataDir;
        }
    }

    @Override
    protected void onResume() {
        // The flag is reset each time the activity returns to the foreground.
        this.isLoading = false;
        super.onResume();
    }
}

/*
 * Shows the frame thumbnails of one category in a grid: the "framedata" list and the "preFixThum"
 * prefix feed a FrameThumbAdapter in mode 1, and taps go to FrameItemClickListener. The title
 * comes from the "name" extra, and the back image gets FrameDetailFinishClickListener. isLoading
 * is reset to false in onCreate and in every onResume, so it is false each time the screen comes
 * back to the front.
 */
package com.qualaria.nameart.Core.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.FrameThumbAdapter;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;

public class FrameDetailActivity extends StickerBaseActivity {
    ArrayList<String> frameData;
    Boolean isLoading;
    String thumbPrefix;
    String framePrefix;
    /**
     * Frame category taken from the "type" extra; it is 1 when the extra is missing.
     */
    int frameType;
    private GridView gridView;
    private String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_frame_list);
        this.gridView = (GridView) this.findViewById(R.id.gridView);
        this.frameData = this.getIntent().getStringArrayListExtra("framedata");
        this.thumbPrefix = this.getIntent().getStringExtra("preFixThum");
        // Frame prefix read from the intent; this class only stores it for code that has the
        // activity.
        this.framePrefix = this.getIntent().getStringExtra("preFix");
        this.screenName = this.getIntent().getStringExtra("name");
        this.frameType = this.getIntent().getIntExtra("type", 1);
        this.isLoading = false;
        this.imageView = (ImageView) this.findViewById(R.id.btnLeft);
        this.titleText = (TextView) this.findViewById(R.id.titleText);
        this.titleText.setText(this.screenName);
        this.titleText.setVisibility(View.VISIBLE);
        this.imageView.setOnClickListener(new FrameDetailFinishClickListener(this));
        FrameThumbAdapter adapter = new FrameThumbAdapter(this, this.frameData, this.thumbPrefix);
        adapter.setMode(1);
        gridView.setAdapter(adapter);
        // The item listener gets this activity, so it can reach frameData, the prefixes, frameType
        // and isLoading.
        gridView.setOnItemClickListener(new FrameItemClickListener(this));
    }

    @Override
    protected void onResume() {
        this.isLoading = false;
        super.onResume();
    }

}

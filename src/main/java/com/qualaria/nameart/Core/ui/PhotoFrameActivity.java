/*
 * Lists photo frames fetched through ApiClient in a vertical list. loadFrames shows the progress
 * dialog, then requests the list_photo_frames category with a cache key built from the package
 * name and category. FrameLoadCallback receives the response. showNetworkErrorDialog offers exit
 * through PhotoFrameFinishListener or a retry through RetryDialogListener.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.FrameIconAdapter;
import com.qualaria.nameart.Core.network.ApiClient;
import com.qualaria.nameart.View.Object.AppConstants;
import com.qualaria.nameart.View.Object.FrameItem;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;

public class PhotoFrameActivity extends StickerBaseActivity {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    FrameIconAdapter adapter;
    ArrayList<FrameItem> frames;
    ProgressDialog progressDialog;
    /**
     * Boxed flag set false in onCreate and again on every onResume.
     */
    Boolean isLoading;

    private String category = "list_photo_frames";

    void showNetworkErrorDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(R.string.message_network)
                .setPositiveButton(R.string.exit_btn, new PhotoFrameFinishListener(this))
                .setNegativeButton(R.string.try_btn, new RetryDialogListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe);

        frames = new ArrayList<>();
        // Must exist before loadFrames, which shows it right away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        isLoading = false;

        imageView = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("Photo Frame");
        titleText.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new PhotoFrameBackListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerFrame);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
        // relayout for them.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FrameIconAdapter(this, new PhotoFrameItemListener(this));
        recyclerView.setAdapter(adapter);
        loadFrames();
    }


    final void loadFrames() {
        final String package_name = getPackageName();
        progressDialog.show();
        // The callback is passed in, so results arrive later in FrameLoadCallback rather than as a
        // return value here.
        ApiClient.getApi(true).getData(AppConstants.API_ID, AppConstants.API_KEY, package_name, category, ImageUtils.buildCacheKey(package_name, category), new FrameLoadCallback(this));
    }

    @Override
    protected void onResume() {
        isLoading = false;
        super.onResume();
    }
}

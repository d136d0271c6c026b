/*
 * Scans the saved-photos folder for PNG files, orders them, and turns each into a PhotoItem
 * holding the name, absolute path and formatted date. The adapter holds the same items list that
 * loadPhotos clears and refills. A reload followed by notifyDataSetChanged therefore updates the
 * grid in place, which happens when request 435 returns RESULT_OK.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.PhotoAdapter;
import com.qualaria.nameart.View.Object.PhotoItem;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Lists the saved PNGs from ImageUtils.myPhotoDir in a three-column grid.
 */
public class MyPhotoActivity extends StickerBaseActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ImageView emptyView;
    private PhotoAdapter photoAdapter;
    private ArrayList<File> files = new ArrayList<File>();
    /**
     * items and names are filled in the same order, one entry per matching file.
     */
    ArrayList<PhotoItem> items = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    private NameArtApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        emptyView = (ImageView) findViewById(R.id.noItems);
        imageView = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("My Collage");
        titleText.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new MyPhotoBackListener(this));
        // Runs before the adapter exists. It only fills the lists and sets the empty view, and the
        // adapter is then given the already filled list.
        loadPhotos();

        // first we define our RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps this list object, so loadPhotos must refill it rather than replace it.
        photoAdapter = new PhotoAdapter(items, this);

        photoAdapter.setShareListener(new MyPhotoItemListener(this));
        recyclerView.setAdapter(photoAdapter);
        // Assigned last; onBackPressed depends on it.
        app = (NameArtApplication) getApplication();
    }


    private void loadPhotos() {
        File f = new File(ImageUtils.myPhotoDir);
        // listFiles returns null when the folder is missing or unreadable; the loop is then
        // skipped and the empty view is shown.
        File file[] = f.listFiles();
        files.clear();
        if (file != null) {
            for (int i = 0; i < file.length; i++) {
                File temp = file[i];
                // Only the exact suffixes .png and .PNG match; a name ending in .Png is skipped.
                if (temp.getName().endsWith(".png") || temp.getName().endsWith(".PNG")) {
                    files.add(temp);
                }
            }
        }
        // Newest first, by modification time.
        Collections.sort(files, new com.chartboost.sdk.request.FileAgeComparator(null));
        // Reverses the comparator's ordering after the sort.
        Collections.reverse(files);
        items.clear();
        names.clear();
        for (File fi : files) {
            // Dates are formatted as day/month/four-digit year using the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String dest = fi.getAbsolutePath();
            Date lastModDate = new Date(fi.lastModified());
            String name = fi.getName();
            String date = sdf.format(lastModDate);
            items.add(new PhotoItem(name, dest, date));
            names.add(name);
        }
        // items is never null here, so this comes down to whether the list is empty.
        if (items != null && items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from request 435 triggers a rescan.
        if (requestCode == 435) {
            if (resultCode == RESULT_OK) {
                loadPhotos();
                photoAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onBackPressed() {
        app.trackAction(3);
        super.onBackPressed();
    }
}

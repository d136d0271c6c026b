/*
 * Builds the list of photo frame categories in a vertical RecyclerView. On the first launch it
 * copies the "frame" assets into the app's data directory. It then copies the frame, sticker and
 * filter URLs from the stored "data_art" JSON into separate preference keys, and parses the copied
 * frames list file into FrameItem objects for FrameAdapter. Selecting an item is handled by
 * FrameSelectListener, and the back button by CategoryBackClickListener.
 */
package com.qualaria.nameart.Core.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.FrameAdapter;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.qualaria.nameart.util.SharedHelper;

public class CategoryFramesActivity extends StickerBaseActivity {

    private LinearLayoutManager layoutManager;
    private FrameAdapter frameAdapter;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    ArrayList<com.qualaria.nameart.View.Object.FrameItem> frames;
    Boolean isLoading;
    private String dataDir = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe);

        frames = new ArrayList<>();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.isLoading = false;

        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Every path that loadFrames builds starts with dataDir, so this must be set before
        // loadFrames is called.
        dataDir = packageInfo.applicationInfo.dataDir;

        this.imageView = (ImageView) findViewById(R.id.btnLeft);
        this.titleText = (TextView) findViewById(R.id.titleText);
        this.titleText.setText("Photo Frame");
        this.titleText.setVisibility(View.VISIBLE);

        this.imageView.setOnClickListener(new CategoryBackClickListener(this));

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerFrame);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.frameAdapter = new FrameAdapter(this, new FrameSelectListener(this));
        this.recyclerView.setAdapter(frameAdapter);

        loadFrames();
    }

    private void loadFrames() {
        // The flag defaults to true, so the first run copies the assets. Storing false afterwards
        // makes later launches reuse the copied files. The copy runs before the list file is read,
        // so the file exists on the first run.
        Boolean isCopy = (Boolean) SharedHelper.get("isCopylocal", Boolean.valueOf(true));
        if (isCopy) {
            ImageUtils.copyAssetDir(this.getAssets(), "frame", dataDir + ImageUtils.frameOfflineDir + File.separator);
            SharedHelper.put("isCopylocal", Boolean.valueOf(false));
        }
        // The stored text is expected to be a JSON object with a "data_frame" object inside. A
        // missing key throws and jumps to the catch, skipping the keys after it. If stickers_url
        // is missing, for example, frame_url is still stored but filter_url is not.
        String folderName = (String) SharedHelper.get("data_art", "");
        String frame_url = "";
        if (folderName.length() > 0) {
            try {
                JSONObject objfolder = new JSONObject(folderName);
                JSONObject frame = objfolder.getJSONObject("data_frame");
                if (frame != null) {
                    frame_url = frame.getString("frame_url");
                    if (frame_url.length() > 0) {
                        // Only non-empty values are stored, so an empty value leaves the
                        // previously saved URL in place.
                        SharedHelper.put("frame_url", frame_url);
                    }
                    String stickers_url = frame.getString("stickers_url");
                    if (stickers_url.length() > 0) {
                        SharedHelper.put("stickers_url", stickers_url);
                    }

                    String filter_url = frame.getString("filter_url");
                    if (filter_url.length() > 0) {
                        SharedHelper.put("filter_url", filter_url);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The list file, the frame folders and the preview images all resolve inside the same
        // frames directory under dataDir + frameOfflineDir, where the assets were copied.
        String frobjs = ImageUtils.readTextFile(dataDir + ImageUtils.frameOfflineDir + File.separator + "frames" + File.separator + ImageUtils.framesFileName);
        // If the list file is missing or empty, no items are built, but the adapter is still given
        // the empty list below.
        if (frobjs != null) {
            if (frobjs.length() > 0) {
                try {
                    frobjs = cleanJson(frobjs);
                    JSONArray obj = new JSONArray(frobjs);
                    if (obj.length() > 0) {
                        // Each entry must have "name", "forder" and "image". A missing key ends
                        // the loop in the catch, and the entries added before it are kept and
                        // shown.
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject object = obj.getJSONObject(i);
                            com.qualaria.nameart.View.Object.FrameItem frameItem = new com.qualaria.nameart.View.Object.FrameItem();
                            frameItem.setName(object.getString("name"));
                            frameItem.setFolder(object.getString("forder"));
                            // All items share one frame_url, which stays empty when "data_art"
                            // held nothing usable.
                            frameItem.setUrl(frame_url);
                            frameItem.setType(1);
                            frameItem.setFolderPath(dataDir + ImageUtils.frameOfflineDir + File.separator + "frames" + File.separator + frameItem.getFolder() + File.separator);
                            frameItem.setCover(dataDir + ImageUtils.frameOfflineDir + File.separator + "frames" + File.separator + object.getString("image"));
                            frames.add(frameItem);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs after both the success and the failure paths, so the adapter always gets
        // whatever was parsed.
        frameAdapter.addItems(frames);
        frameAdapter.notifyDataSetChanged();
    }

    // Removes a trailing comma before the closing bracket of the JSON text
    private static String cleanJson(String s) {
        String result = s;
        // The scan runs from the last character down to index 3 and stops at the first ':' or '"',
        // so a comma is removed only if it comes after the last value. For example, [{"a":"b"},]
        // loses its comma and becomes [{"a":"b"}]. Text ending in [{"a":"b"}] reaches a '"' first
        // and is returned unchanged.
        for (int i = s.length() - 1; i > 2; i--) {
            char ch = s.charAt(i);
            if (ch == ':' || ch == '"') {
                break;
            } else if (ch == ',') {
                result = result.substring(0, i) + result.substring(i + 1);
                break;
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        // The flag is reset each time the activity returns to the foreground.
        this.isLoading = false;
        super.onResume();
    }
}

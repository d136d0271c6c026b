/*
 * Builds a horizontal strip of filter thumbnails with an opacity slider for one of three editors.
 * Each constructor loads the ten bundled filter drawables and then any downloaded filter images
 * into filterItems, binds that list to the RecyclerView adapter, hides the panel and sets the
 * slider. applyFilter takes a thumbnail index and either starts a download for a remote filter or
 * hands a local path to callback. The visible flag records whether the panel is shown, and toggle,
 * hide and hideImmediately keep it in step with the layout's visibility.
 */
package com.qualaria.nameart.editor;

import android.app.Activity;
import android.content.pm.PackageManager;
import com.qualaria.nameart.util.SharedHelper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.qualaria.nameart.Core.adapter.FileNameComparator;
import com.qualaria.nameart.Core.adapter.ThumbAdapter;
import com.qualaria.nameart.Core.network.DownloadTask;
import com.qualaria.nameart.View.Object.ThumbItem;
import com.qualaria.nameart.View.customView.StickerLayerView;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Strip of filter thumbnails with an opacity slider. Each constructor sets at most one owner
 * field: photoEditor, editor or frameEditor.
 */
public final class FilterPanel {

    /**
     * Each constructor sets this to false, and only toggle, hide and hideImmediately change it
     * afterwards; PhotoEditor.closeFilterPanel reads it to decide whether to hide the panel.
     */
    boolean visible;
    private RecyclerView thumbnailList;
    private ThumbAdapter thumbAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Receives local paths from applyFilter. No constructor sets it, so the owning editor must
     * assign it before a thumbnail is used; PhotoEditor assigns it right after construction.
     */
    PathCallback callback;
    PhotoEditor photoEditor;
    /**
     * The bundled drawables fill indexes 0 to 9 and the downloaded files follow, so applyFilter's
     * index counts across both groups.
     */
    List<ThumbItem> filterItems = new ArrayList<ThumbItem>();
    /**
     * Base URL read from the saved data_art JSON and put in front of each downloaded file name to
     * form that item's URL; it stays empty when nothing is saved.
     */
    private String filterUrl;
    private String dataDir;
    private SeekBar alphaSeekBar;
    PhotoEditor2 editor;
    FrameEditor frameEditor;
    Activity activity;
    private LinearLayout panelLayout;

    // Shows the network error dialog.
    static void showNetworkErrorDialog(FilterPanel panel) {
        new AlertDialog.Builder(panel.activity).setTitle(R.string.error_title).setMessage(R.string.message_network)
                .setPositiveButton(R.string.ok_btn, new NoOpDialogClickListener(panel)).show();
    }

    /**
     * Order matters: loadFilters must fill filterItems before setupThumbnails hands the list to
     * the adapter, and photoEditor is set first because setupAlphaSeekBar reads it.
     */
    public FilterPanel(PhotoEditor photoEditor, StickerLayerView sticker, LinearLayout layout) {
        super();
        this.photoEditor = photoEditor;
        activity = photoEditor.getActivity();
        panelLayout = layout;
        loadFilters();
        setupThumbnails(layout);
        layout.setVisibility(View.GONE);
        visible = false;
        setupAlphaSeekBar();
        bindCloseButton();
    }

    /**
     * Same steps as the other constructors, but editor is set, so setupAlphaSeekBar pushes the
     * starting alpha through PhotoEditor2.setImageAlpha.
     */
    public FilterPanel(PhotoEditor2 photoEditor2, StickerLayerView sticker, LinearLayout filterLayout) {
        editor = photoEditor2;
        activity = photoEditor2.getActivity();
        panelLayout = filterLayout;
        loadFilters();
        setupThumbnails(filterLayout);
        filterLayout.setVisibility(View.GONE);
        visible = false;
        setupAlphaSeekBar();
        bindCloseButton();
    }

    /**
     * frameEditor is set before setupAlphaSeekBar runs, so the starting alpha goes straight to its
     * filterImageView.
     */
    public FilterPanel(FrameEditor frameEditor, StickerLayerView sticker, LinearLayout layout) {
        super();
        this.frameEditor = frameEditor;
        activity = frameEditor.getActivity();
        panelLayout = layout;
        loadFilters();
        setupThumbnails(layout);
        layout.setVisibility(View.GONE);
        visible = false;
        setupAlphaSeekBar();
        bindCloseButton();
    }

    private void bindCloseButton() {
        panelLayout.findViewById(R.id.btnClose).setOnClickListener(new FilterPanelCloseListener(this));
    }

    private void setupAlphaSeekBar() {
        this.alphaSeekBar = (SeekBar)this.panelLayout.findViewById(R.id.alphaFilter);
        // The slider covers the 0 to 255 alpha range. Its start value of 102 is also pushed to
        // whichever owner field is set, so the view and the slider begin in agreement.
        this.alphaSeekBar.setMax(255);
        this.alphaSeekBar.setProgress(102);
        if(this.photoEditor != null)
            this.photoEditor.setFilterAlpha(102);
        if(this.editor != null)
            this.editor.setImageAlpha(102);
        if(this.frameEditor != null)
            this.frameEditor.filterImageView.setImageAlpha(102);
        this.alphaSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    // Collects the bundled filter drawables and the downloaded filter files.
    private void loadFilters() {
        // Looks up the bundled filters by name, filter0 through filter9, in the app package. A
        // name that is not found gives resource id 0, and that item is still added.
        for(int filterNum = 0; filterNum <= 9; ++filterNum) {
            String filterName = "filter" + filterNum;
            int resId = this.activity.getResources().getIdentifier(filterName, "drawable", this.activity.getApplication().getPackageName());
            this.filterItems.add(new ThumbItem(resId));
        }
        // Reset here so filter items get an empty prefix unless data_art supplies filter_url.
        this.filterUrl = "";
        String data_art = (String)SharedHelper.get("data_art", "");
        // The data_frame object also carries frame and sticker URLs, which are saved under their
        // own keys when they are not empty. getString throws when a key is missing, and the catch
        // then skips the rest: if stickers_url is absent, filter_url is never read and filterUrl
        // stays empty.
        if(data_art.length() > 0) {
            try {
                JSONObject dataResponse = new JSONObject(data_art).getJSONObject("data_frame");
                if(dataResponse != null) {
                    String frameUrl = dataResponse.getString("frame_url");
                    if(frameUrl.length() > 0) {
                        SharedHelper.put("frame_url", frameUrl);
                    }

                    String stickersUrl = dataResponse.getString("stickers_url");
                    if(stickersUrl.length() > 0) {
                        SharedHelper.put("stickers_url", stickersUrl);
                    }

                    this.filterUrl = dataResponse.getString("filter_url");
                    if(this.filterUrl.length() > 0) {
                        SharedHelper.put("filter_url", this.filterUrl);
                    }
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }

        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        android.content.pm.PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        }
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Downloaded filters live in the app data directory, under ImageUtils.frObjDir and then a
        // filters folder.
        this.dataDir = packageInfo.applicationInfo.dataDir;
        File[] filters = new File(this.dataDir + com.qualaria.nameart.util.ImageUtils.frObjDir + File.separator + "filters").listFiles();
        // listFiles returns null when the folder does not exist, so only the bundled items are
        // added until something has been downloaded.
        if(filters != null && filters.length > 0) {
            List<File> filterList = new ArrayList<>();
            filterList.addAll(Arrays.asList(filters));
            FileNameComparator filterComparator = new FileNameComparator();
            Collections.sort(filterList, filterComparator);

            for(int filterIdx = 0; filterIdx < filterList.size(); ++filterIdx) {
                String filePath = filterList.get(filterIdx).getAbsolutePath();
                // The extension runs from the last dot, so photo.v2.png gives .png. Only names
                // with png, jpg or gif become items, and each item's URL is filterUrl plus the
                // file name.
                String fileExt = filePath.substring(filePath.lastIndexOf("."));
                String fileName = filterList.get(filterIdx).getName();
                if(fileExt.contains("png") || fileExt.contains("jpg") || fileExt.contains("gif")) {
                    this.filterItems.add(new ThumbItem(fileName, filterList.get(filterIdx).getPath(), this.filterUrl + fileName));
                }
            }
        }
    }

    private void setupThumbnails(View layout) {
        this.thumbnailList = (RecyclerView)layout.findViewById(R.id.thumbRecycler);
        // A horizontal list that is not reversed. Every constructor runs loadFilters before this,
        // so the adapter gets the complete list.
        this.layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
        this.thumbnailList.setLayoutManager(this.layoutManager);
        this.thumbAdapter = new ThumbAdapter(this.activity, this.filterItems, new ItemClickListener(this));
        this.thumbnailList.setAdapter(this.thumbAdapter);
    }


    /**
     * A valid URL is downloaded first and saved to the encoded URL plus .xa. Anything else goes straight
     * to callback as a local path, so callback must be assigned before a thumbnail is tapped.
     */
    public final void applyFilter(int idx) {
        // With an empty filterUrl, a downloaded file named f1.png has the URL f1.png. That fails
        // isValidUrl, so it goes to callback unchanged.
        String url = this.filterItems.get(idx).getUrl();
        if(URLUtil.isValidUrl(url)) {
            // DownloadTask gets the URL to fetch plus a target name made from the encoded URL with
            // .xa appended, and FilterDownloadCallback holds this panel and the URL.
            new DownloadTask(this.activity, new FilterDownloadCallback(this, url), com.qualaria.nameart.util.ImageUtils.urlEncode(url) + ".xa").execute(new String[]{url});
        }
        else {
            this.callback.onPathSelected(url);
        }
    }

    public final void toggle() {
        if(!this.visible) {
            // visible is set to true while the slide-in is still running, so a second toggle
            // during the animation hides the panel again.
            Animation slideIn = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in);
            this.panelLayout.startAnimation(slideIn);
            this.visible = true;
            this.panelLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.hide();
        }
    }

    public final void hide() {
        // Does nothing when the panel is already hidden, so PhotoEditor.showFramePanel and
        // applyBitmap can call it without checking first.
        if(this.visible) {
            Animation slideOut = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out);
            this.panelLayout.startAnimation(slideOut);
            this.visible = false;
            this.panelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Skips both the slide-out animation and the visible check, for resetting the panel at once.
     */
    public final void hideImmediately() {
        this.visible = false;
        this.panelLayout.setVisibility(View.GONE);
    }
}

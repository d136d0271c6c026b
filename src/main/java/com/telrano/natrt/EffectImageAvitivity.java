/*
 * Screen that loads one image into a GPU image view, lets the user swipe through filters, tune the
 * current filter with a seek bar and save the result. Small listener classes in the same package
 * get this activity and read or write its package-private fields. PageChangeListener sets filter,
 * filterController and filterApplied. The seek bar sends progress to the controller. LoadImageTask
 * fills the view in the background. Saving goes from SaveClickListener to onPictureSaved, which
 * returns the saved image's URI string in the "URI" extra with RESULT_OK.
 */
package com.telrano.natrt;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.FilterPagerAdapter;
import com.qualaria.nameart.Core.ui.StickerBaseActivity;
import com.qualaria.nameart.View.customView.MyTextView;
import com.qualaria.nameart.util.FilterController;
import com.qualaria.nameart.util.FilterFactory;
import com.qualaria.nameart.util.NamedItem;
import com.qualaria.nameart.util.PreferenceStore;
import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class EffectImageAvitivity extends StickerBaseActivity implements SeekBar.OnSeekBarChangeListener, GPUImageView.OnPictureSavedListener {
    GPUImageView gpuImageView;
    GPUImageFilter filter;

    /**
     * Pager entries; PageChangeListener reads them by page position for the label and the filter
     * data.
     */
    ArrayList<NamedItem> filterItems;

    TextView filterNameText;
    SeekBar seekBar;
    FilterController filterController;
    /**
     * Last seek bar value, applied to every newly chosen filter; it stays 20 until the bar first
     * reports a change.
     */
    int progress=20;

    ImageView tutorialView;

    ProgressDialog progressDialog;

    // set once a filter has been applied; leaving then asks for confirmation
    Boolean filterApplied;

    private int type;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_image_avitivity);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int imageWidth = displayMetrics.widthPixels;
        int imageHeight = displayMetrics.heightPixels;

        Intent data = getIntent();
        type = data.getIntExtra("type", 0);
        // Type 0 makes the view a square as wide as the screen, so a 1080x1920 display gives
        // 1080x1080; any other type reads the width and height extras and falls back to the screen
        // size for each.
        if (type == 0)
            imageHeight = displayMetrics.widthPixels;
        else {
            imageWidth = data.getIntExtra("width", imageWidth);
            imageHeight = data.getIntExtra("height", imageHeight);
        }

        LinearLayout.LayoutParams aFrameLayoutParam = new LinearLayout.LayoutParams(imageWidth, imageHeight);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView title = (TextView) findViewById(R.id.titleText);
        ImageView left = (ImageView) findViewById(R.id.btnLeft);
        ImageView right = (ImageView) findViewById(R.id.btnRight);

        title.setText("Effect");
        title.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);

        left.setOnClickListener(new BackClickListener(this));

        right.setBackgroundResource(R.drawable.btn_finish);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new SaveClickListener(this));

        setSupportActionBar(toolbar);

        filterNameText = (MyTextView) findViewById(R.id.filterName);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        filterItems = FilterFactory.getFilterItems();
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new FilterPagerAdapter(this, filterItems));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Shown by SaveClickListener and dismissed only in onPictureSaved. It cannot be cancelled, so the
        // screen stays blocked until that call.
        progressDialog = new ProgressDialog(EffectImageAvitivity.this);
        progressDialog.setMessage("Saving....");
        progressDialog.setCancelable(false);

        // Must be set before any back press, because onBackPressed and BackClickListener unbox
        // this Boolean and a null would throw.
        filterApplied = false;

        imageUri = Uri.parse(data.getStringExtra("image"));

        gpuImageView = (GPUImageView) this.findViewById(R.id.glsurface);
        gpuImageView.setLayoutParams(aFrameLayoutParam);

        tutorialView = (ImageView) findViewById(R.id.tut);

        // On first run the hint slides in and TutorialAnimationListener keeps replaying it until
        // PageChangeListener reaches page 1 and marks it seen.
        if (PreferenceStore.getInstance(this).isFirstRun()) {
            tutorialView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
            animation.setAnimationListener(new TutorialAnimationListener(this));
            tutorialView.clearAnimation();
            tutorialView.startAnimation(animation);
        } else {
            tutorialView.setVisibility(View.INVISIBLE);
        }
        // Decoding runs on the thread pool, so the view shows no image until onPostExecute sets
        // one.
        new LoadImageTask(this, imageUri).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onPictureSaved(Uri uri) {
        // Dismiss the blocking save dialog before finishing, because it cannot be cancelled and
        // nothing else closes it.
        progressDialog.dismiss();
        Intent sendIntent = new Intent();
        sendIntent.putExtra("URI", uri.toString());
        setResult(RESULT_OK, sendIntent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The controller stays null until a page has set a filter; the value is still stored so
        // that the first filter starts from it.
        if (filterController != null)
            filterController.adjust(progress);
        gpuImageView.requestRender();
        this.progress=progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Used by both the back key and the toolbar button. Discard finishes without a result, and
     * Cancel only closes the dialog.
     */
    final void showExitDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.message_saved_string)
                .setPositiveButton(R.string.discard_btn, new DiscardDialogListener(this))
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Without an applied filter the default back handling runs, which finishes the activity
        // with no result set.
        if (filterApplied) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Builds a paged picker of grid frames from the numbered asset folders under frame/style. Each
 * folder is a style, and its image files are sorted by number. Each file becomes a LabelEntry
 * holding its asset URI, the style and the index parsed from its file name, and is added to
 * StyledPagerBuilder, which lays out pages of 3 by 4. The builder calls apply with a style number
 * to update the title, and calls accept with a picked LabelEntry to open MainPhotoCollage.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaria.nameart.Core.listener.ExtendedCallback;
import com.qualaria.nameart.View.customView.StyledPagerBuilder;
import com.qualaria.nameart.model.LabelEntry;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import landelix.ads.viewpagerindicator.CirclePageIndicator;
import com.qualaria.nameart.util.SharedHelper;

public class ChooseGridStyleFrameActivity extends StickerBaseActivity implements
		ExtendedCallback {
	ViewPager stylePager;
	CirclePageIndicator pageIndicator;
	private TextView styleText;

	StyledPagerBuilder pagerBuilder;

	int imageWidth = 200;
	int imageHeight = 200;

	public ChooseGridStyleFrameActivity() {
		// A GridStyleFrameHandler is created with this activity, and the activity does not keep a
		// reference to it.
		new GridStyleFrameHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_grid_style_frame);

		this.imageView = (ImageView) this.findViewById(R.id.btnLeft);
		this.titleText = (TextView) this.findViewById(R.id.titleText);
		this.titleText.setText(R.string.text_choose_frame);
		this.titleText.setVisibility(View.VISIBLE);

		this.imageView
				.setOnClickListener(new ChooseGridStyleCloseListener(this));

		stylePager = (ViewPager) this.findViewById(R.id.pager_list_frame);
		this.styleText = (TextView) findViewById(R.id.text_grid_style);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.circle_indicator);
		pagerBuilder = StyledPagerBuilder.create(this, getSupportFragmentManager(), stylePager)
				.setPageSelectListener(this);
		try {
			String[] assetNames = SharedHelper.listAssets(this,"frame/style");
			if (assetNames != null && assetNames.length > 0) {
				// Arrays.asList is backed by the array, so sorting the list also sorts assetNames
				// in place. That is why assetNames[0] is the first style after the sort.
				sortStyles(Arrays.asList(assetNames));
				// A folder name that is not a number makes Integer.valueOf throw. The catch below
				// then leaves the pager and indicator unset.
				showStyleTitle(Integer.valueOf(assetNames[0]));
				for (String folder : assetNames) {
					int style = Integer.valueOf(folder);

					String[] frameNames = SharedHelper.listAssets(this,"frame/style"
							+ File.separator + style);
					sortStyles(Arrays.asList(frameNames));
					pagerBuilder.addFrames(style, buildStyleItems(
							style, frameNames));
				}
				// Both sides are 200, so the argument order does not change the item size here.
				pagerBuilder.setItemSize(imageHeight, imageWidth)
						.build(3, 4).setupAdapter();
				pageIndicator.setViewPager(stylePager);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private static List<LabelEntry> buildStyleItems(int style,
			String[] frameNames) {
		List<LabelEntry> items = new ArrayList<LabelEntry>();
		for (String frameName : frameNames) {
			items.add(new LabelEntry("file:///android_asset/frame/style/"
					+ style + File.separator + frameName, style,
					Integer.valueOf(frameName.substring(0,
							frameName.indexOf(".")))));
		}
		return items;
	}

	/**
	 * Style 1 gets the singular label, and every other style gets an "s" appended. Style 3, for
	 * example, shows the formatted text plus "s".
	 */
	private void showStyleTitle(int style) {
		String text = (style == 1) ?
				getString(R.string.text_choose_grid_style, style) :
				getString(R.string.text_choose_grid_style, style) + "s";
		styleText.setText(text);
	}

	private void sortStyles(List<String> assetNames) {
		Collections.sort(assetNames, new NumericStringComparator(this));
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
			// The style comes from getOrder and the frame index from getLevel. Together they build
			// an asset-relative path: style 2 and index 3 give frame/gridframe/2/3.png.
			int style = labelEntry.getOrder();
			int position = labelEntry.getLevel();
			Intent intent = new Intent(this, MainPhotoCollage.class);
			intent.putExtra("BUNDLE_KEY_GRID_STYLE", style);
			intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", position);
			intent.putExtra("path", "frame/gridframe" + File.separator + style + File.separator + position + ".png");
			intent.putExtra("type", 2);
			this.startActivity(intent);
		}
	}

	@Override
	public final void apply(Object object) {
		// Only Integer values change the title. Any other object is ignored.
		if (object instanceof Integer) {
			showStyleTitle((Integer) object);
		}
	}
}

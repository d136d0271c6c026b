/*
 * Supplies one inflated page per entry in the owning activity's ads list to a ViewPager. Each
 * page's image loads asynchronously through Picasso, with a loading drawable chosen by orientation
 * as placeholder and error image. Its title gets a fallback text, a rotating background, click
 * listeners that open the ad's store page, and a looping animation from the activity's animations
 * array. The adapter reads the activity's ads, animations and screenOrientation fields directly,
 * so these must be set before the pager asks for pages.
 */
package landelix.ads.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

final class TopPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater;

	/**
	 * Picked by page index: loc % 3 maps pages 0, 1, 2, 3, 4 to entries 0, 1, 2, 0, 1.
	 */
	private final int[] backgrounds = { R.drawable.button_install_blue,
			R.drawable.button_install_red, R.drawable.button_install_green };

	/**
	 * Overwritten on every instantiateItem call, so these hold the views of the most recently
	 * created page, which need not be the page on screen.
	 */
	private ImageView thumbView;
	TextView titleView;
	final TopActivity activity;

	TopPagerAdapter(TopActivity topActivity) {
		this.activity = topActivity;
	}

	@Override
	public final int getCount() {
		return activity.ads.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, final int loc) {

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View page = inflater.inflate(R.layout.layout_top_page, container, false);
		container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		thumbView = (ImageView) page.findViewById(R.id.thumbIm);
		titleView = (TextView) page.findViewById(R.id.myTextView);

		// landscape orientations show the landscape image, all others the portrait one
		if (activity.ads.get(loc).imageUrl != null
				&& !activity.ads.get(loc).imageUrl.equals("")) {
			if (activity.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || activity.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
					|| activity.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
					|| activity.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
				Picasso.with(activity).load(activity.ads.get(loc).url)
						.error(R.drawable.bg_loading_lanscape).placeholder(R.drawable.bg_loading_lanscape)
						.into(thumbView);
			} else {
				Picasso.with(activity).load(activity.ads.get(loc).imageUrl)
						.error(R.drawable.bg_loading_portrait).placeholder(R.drawable.bg_loading_portrait).into(thumbView);
			}

		} else {
			if (activity.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || activity.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
					|| activity.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
					|| activity.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
				Picasso.with(activity).load(R.drawable.bg_loading_lanscape).into(thumbView);
			} else {
				Picasso.with(activity).load(R.drawable.bg_loading_portrait).into(thumbView);
			}
		}
		// A null or empty title falls back to a fixed button text.
		if (activity.ads.get(loc).title != null
				&& !activity.ads.get(loc).title.equals("")) {
			titleView.setText(activity.ads.get(loc).title);
		} else {
			titleView.setText("Play For Free");
		}

		titleView.setOnClickListener(new PageClickListener(this, loc));
		thumbView.setOnClickListener(new ThumbClickListener(this, loc));

		titleView.setBackgroundResource(backgrounds[loc % 3]);

		// The listener must be built after titleView is assigned above, because it captures that
		// field. Setting it replaces any listener that an earlier instantiation of the same
		// position attached. The animations array needs an entry for every position below
		// getCount().
		activity.animations[loc].setAnimationListener(new SlideAnimationListener(this,
				loc));
		titleView.startAnimation(activity.animations[loc]);

		return page;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// The cast requires the root of layout_top_page to be a RelativeLayout.
		container.removeView((RelativeLayout) object);
	}
}

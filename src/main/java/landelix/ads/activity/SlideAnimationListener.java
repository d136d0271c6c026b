/*
 * Keeps a pager title's animation looping: each time the animation ends, the listener starts that
 * page's animation from the activity's array again on the title view it captured at construction.
 */
package landelix.ads.activity;

import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {

	private int position;
	private TopPagerAdapter adapter;
	private android.widget.TextView titleView;

	SlideAnimationListener(TopPagerAdapter adapter, int loc) {
		this.adapter = adapter;
		this.position = loc;
		// the title of this listener's page, before the next page replaces adapter.titleView
		this.titleView = adapter.titleView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		titleView.startAnimation(adapter.activity.animations[position]);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}

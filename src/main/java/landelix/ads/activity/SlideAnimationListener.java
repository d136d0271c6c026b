package landelix.ads.activity;

import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {

	private int position;
	private TopPagerAdapter adapter;

	SlideAnimationListener(TopPagerAdapter adapter, int loc) {
		this.adapter = adapter;
		this.position = loc;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		adapter.titleView.startAnimation(adapter.activity.animations[position]);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}

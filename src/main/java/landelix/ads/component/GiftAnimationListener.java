/*
 * Ties the move animation to idle mode: when the move starts the idle animations stop, and when it
 * ends they restart, after which the layout's callback, if set, is told the gift animation ended.
 */
package landelix.ads.component;

import android.view.animation.Animation;

final class GiftAnimationListener implements Animation.AnimationListener {

	private GiftAnimationLayout layout; 

	GiftAnimationListener(GiftAnimationLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		layout.setAnimationsRunning(true);
		if (layout.callback != null) {
			layout.callback.onGiftAnimationEnd();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		layout.setAnimationsRunning(false);
	}

}

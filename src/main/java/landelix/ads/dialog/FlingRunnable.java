/*
 * Drives one frame of a fling on MyListView. It measures how far the list's current top is from
 * the position the list's dynamics reach at the animation clock, and scrolls the list by that gap.
 */
package landelix.ads.dialog;

import android.view.animation.AnimationUtils;

/**
 * 
 * Fling runnable listener, just used by MyListView class
 * 
 */
final class FlingRunnable implements Runnable {
    private MyListView listView;

    FlingRunnable(MyListView listView) {
		this.listView = listView;
    }
    
	@Override
	public final void run() {
		if (this.listView.dynamics != null) {
			// The first visible child's top minus the list's offset gives the list's current
			// position, in the same terms as the dynamics' position.
			this.listView.listTopStart = this.listView.getChildTop(this.listView.getChildAt(0)) - this.listView.listTopOffset;

			this.listView.dynamics.advance(AnimationUtils.currentAnimationTimeMillis());
			int delta = (int) this.listView.dynamics.getPosition() - this.listView.listTopStart;

			this.listView.scrollList(delta);

			// Reposts itself about once per 16 ms frame until the dynamics settle within the given
			// thresholds.
			if (!this.listView.dynamics.isSettled(0.5f, 0.4f))
				this.listView.postDelayed(this, 16L);
		}
	}
}

/*
 * Lays out all rows of an ArrayAdapter in one column, starting at listTop plus listTopOffset, and
 * rebuilds them whenever the adapter changes. Touches follow touchState: a press becomes a tap, a
 * long press through a posted runnable, or a drag that moves listTop. A released drag hands its
 * velocity and scroll bounds to the FlingScroller, if one is set, and posts the fling runnable.
 */
package landelix.ads.dialog;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import landelix.ads.dialog.scroll.FlingScroller;

/**
 * Vertical list of all the adapter's rows that scrolls by touch and flings with its dynamics; rows
 * shrink and fade away from the middle. A tap clicks the row under it, a long press long-clicks it.
 */
public class MyListView extends AdapterView<ArrayAdapter> {

	FlingScroller dynamics;
	/**
	 * touchState is 0 when idle, 1 when pressed within the touch slop, and 2 while dragging.
	 */
	int listTopStart, listTopOffset, touchState, touchStartX, touchStartY;
	private int listTop;
	private ArrayAdapter adapter;
	private VelocityTracker velocity;
	private final Runnable flingRunnable = new FlingRunnable(this), longPress = new LongPressRunnable(this);
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			removeAllViewsInLayout();
			requestLayout();
		}
	};

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ArrayAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ArrayAdapter a) {
		if (adapter != null) adapter.unregisterDataSetObserver(observer);
		adapter = a;
		adapter.registerDataSetObserver(observer);
		// Runs the observer at once so the new adapter's rows replace the old ones on the next
		// layout; a null adapter throws at the register call.
		observer.onChanged();
	}

	public void setDynamics(FlingScroller d) {
		dynamics = d;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) return;
		int width = right - left;
		// Rows are created only when none exist, with no recycling, each measured at the exact
		// width and an unbounded height.
		if (getChildCount() == 0) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, this);
				LayoutParams lp = row.getLayoutParams();
				addViewInLayout(row, -1, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), true);
				row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			}
		}
		float middle = (bottom - top) / 2f;
		int y = listTop + listTopOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View row = getChildAt(i);
			int h = row.getMeasuredHeight();
			row.layout(0, y, width, y + h);
			// A height of 1000 gives a middle of 500; a row centred at 750 has away 0.5, so scale
			// 0.9 and alpha 0.75, and away is capped at 1 (scale 0.8, alpha 0.5). Math.max avoids
			// dividing by a zero middle.
			float away = Math.min(1, Math.abs(y + h / 2f - middle) / Math.max(1, middle));
			row.setScaleX(1 - 0.2f * away);
			row.setScaleY(1 - 0.2f * away);
			row.setAlpha(1 - 0.5f * away);
			y += h;
		}
	}

	int getChildTop(View child) {
		return child == null ? listTop : child.getTop();
	}

	void scrollList(int offset) {
		listTop = listTopStart + offset;
		requestLayout();
	}

	int getContainingChildIndex(int x, int y) {
		Rect hit = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(hit);
			if (hit.contains(x, y)) return i;
		}
		return -1;
	}

	void longClickChild(int index) {
		OnItemLongClickListener l = getOnItemLongClickListener();
		if (l != null) l.onItemLongClick(this, getChildAt(index), index, adapter.getItemId(index));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every touch is kept by the list, so rows are clicked through performClick rather than
		// their own touch handling.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		if (velocity == null) velocity = VelocityTracker.obtain();
		velocity.addMovement(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				removeCallbacks(flingRunnable);
				touchStartX = x;
				touchStartY = y;
				// Rows are laid out from listTop plus listTopOffset, so this recovers listTop at
				// the press; scrollList then adds the drag distance to it.
				listTopStart = getChildTop(getChildAt(0)) - listTopOffset;
				touchState = 1;
				postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchState == 1 && Math.abs(y - touchStartY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
					touchState = 2;
					removeCallbacks(longPress);
				}
				if (touchState == 2) scrollList(y - touchStartY);
				break;
			case MotionEvent.ACTION_UP:
				removeCallbacks(longPress);
				if (touchState == 1) {
					int i = getContainingChildIndex(x, y);
					if (i != -1) getChildAt(i).performClick();
				} else if (touchState == 2 && dynamics != null) {
					velocity.computeCurrentVelocity(1000);
					int content = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom() - getChildAt(0).getTop();
					dynamics.setMaxBound(0);
					dynamics.setMinBound(Math.min(0, getHeight() - content));
					dynamics.update(listTop, velocity.getYVelocity(), android.view.animation.AnimationUtils.currentAnimationTimeMillis());
					post(flingRunnable);
				}
				// fall through
			case MotionEvent.ACTION_CANCEL:
				removeCallbacks(longPress);
				touchState = 0;
				velocity.recycle();
				velocity = null;
				break;
		}
		return true;
	}
}

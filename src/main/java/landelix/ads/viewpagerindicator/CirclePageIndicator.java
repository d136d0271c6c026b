/*
 * Draws a centred row of dots, one for each page of the attached ViewPager's adapter, and fills
 * the dot of the current page. It registers itself as the pager's page-change listener. On each
 * selection it updates current and redraws. It passes every pager callback on to an optional
 * PageChangeListener.
 */
package landelix.ads.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** One dot a page of a ViewPager; the current page's dot is filled. */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager pager;
	private PageChangeListener listener;
	private int current;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		fill.setColor(0xFFFFFFFF);
		stroke.setColor(0xFF888888);
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	public void setViewPager(ViewPager viewPager) {
		// Detaching from the old pager stops its callbacks from moving the dot after a switch.
		if (pager != null) {
			pager.removeOnPageChangeListener(this);
		}
		pager = viewPager;
		pager.addOnPageChangeListener(this);
		invalidate();
	}

	public void setViewPager(ViewPager viewPager, int page) {
		setViewPager(viewPager);
		// current is set directly so the dot is right even when no selection callback follows
		// setCurrentItem.
		current = page;
		viewPager.setCurrentItem(page);
	}

	public void setOnPageChangeListener(PageChangeListener l) {
		listener = l;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// The height is the 16 dp dot row plus the vertical padding; the width takes what the
		// parent offers.
		int h = (int) (16 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		float r = 4 * getResources().getDisplayMetrics().density, step = 4 * r;
		// The row is centred. At density 1, with three dots, step 16 and width 100, x starts at
		// (100 - 32) / 2 = 34, which gives dots at 34, 50 and 66.
		float x = (getWidth() - (count - 1) * step) / 2, y = getHeight() / 2f;
		for (int i = 0; i < count; i++, x += step) {
			canvas.drawCircle(x, y, r, i == current ? fill : stroke);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) listener.onPageScrolled(position, offset, offsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
		if (listener != null) listener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) listener.onPageScrollStateChanged(state);
	}
}

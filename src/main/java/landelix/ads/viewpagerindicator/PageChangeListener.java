/*
 * A ViewPager page-change listener that CirclePageIndicator forwards its pager's callbacks to.
 */
package landelix.ads.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}

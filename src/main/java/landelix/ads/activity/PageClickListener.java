/*
 * Click handler for a pager page's title: it opens the store page for the ad at its fixed position
 * in the activity's ads list, then finishes that activity.
 */
package landelix.ads.activity;

import android.view.View;

import landelix.ads.util.AdUtils;

final class PageClickListener implements View.OnClickListener {

	private TopPagerAdapter adapter;
	private int position;

	PageClickListener(TopPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		AdUtils.openMarket(adapter.activity,
				adapter.activity.ads.get(position).packageName);
		adapter.activity.finish();
	}

}

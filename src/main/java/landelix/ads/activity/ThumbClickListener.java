package landelix.ads.activity;

import android.view.View;

import landelix.ads.util.AdUtils;

final class ThumbClickListener implements View.OnClickListener {

	private TopPagerAdapter adapter;

	private int position;

	ThumbClickListener(TopPagerAdapter adapter, int arg0) {
		this.adapter = adapter;
		this.position = arg0;
	}

	@Override
	public final void onClick(View arg0) {
		AdUtils.openMarket(adapter.activity,
				adapter.activity.ads.get(position).packageName);
		adapter.activity.finish();
	}

}

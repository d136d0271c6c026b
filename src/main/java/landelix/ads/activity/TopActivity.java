/*
 * Reads the encrypted top-ads string from the store, decrypts and parses it, and shows one pager
 * page per ad, closing at once when there is none.
 */
package landelix.ads.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import com.qualaria.nameart.util.SharedHelper;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;
import java.util.List;

import landelix.ads.data.AdDetail;

/** Full-screen pager of the stored top ads; a tap on a page opens its store page. */
public class TopActivity extends Activity {

	List<AdDetail> ads = new ArrayList<>();
	int screenOrientation;
	Animation[] animations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failure to decrypt or parse leaves ads as the empty list it started as.
		try {
			ads = SharedHelper.parseTopAds(SharedHelper.decryptAdPayload(SharedHelper.getString("TOOP_MAX", this)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The return keeps the pager from being built with no pages.
		if (ads.isEmpty()) {
			finish();
			return;
		}
		screenOrientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		// One animation per ad, each loaded separately, so every page has its own instance indexed
		// like ads.
		animations = new Animation[ads.size()];
		for (int i = 0; i < animations.length; i++) {
			animations[i] = AnimationUtils.loadAnimation(this, R.anim.anim_top_title);
		}
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new TopPagerAdapter(this));
		setContentView(pager);
	}
}

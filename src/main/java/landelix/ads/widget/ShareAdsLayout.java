/*
 * Builds a horizontal row from an AdItem: a 48 dp icon and the app's name. It keeps only the
 * package name, and a tap opens that package's store page through AdUtils.openMarket.
 */
package landelix.ads.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import landelix.ads.data.AdItem;
import landelix.ads.util.AdUtils;

/** One recommended app of the share dialog: icon and name; a tap opens its store page. */
public class ShareAdsLayout extends LinearLayout implements View.OnClickListener {
	private String packageName;

	public ShareAdsLayout(final Context context, final AdItem item) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		ImageView icon = new ImageView(context);
		addView(icon, size, size);
		// Picasso shows the loading drawable until the icon arrives; with no icon URL, that
		// drawable stays.
		if (item.iconUrl != null && !item.iconUrl.equals("")) {
			Picasso.with(context).load(item.iconUrl).placeholder(R.drawable.background_loading).into(icon);
		} else {
			icon.setImageResource(R.drawable.background_loading);
		}
		TextView name = new TextView(context);
		name.setText(item.name);
		name.setTextColor(0xFF212121);
		// A quarter of the icon size, 12 dp, separates the name from the icon.
		name.setPadding(size / 4, 0, 0, 0);
		addView(name);
		packageName = item.packageName;
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		AdUtils.openMarket(getContext(), packageName);
	}
}

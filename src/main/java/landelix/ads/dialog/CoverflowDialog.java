package landelix.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import com.qualaria.nameart.util.SharedHelper;
import android.view.Window;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;

import java.util.ArrayList;
import java.util.List;

import landelix.ads.data.AdItem;
import landelix.ads.util.AdUtils;

import org.json.JSONException;

/**
 * Class show a coverflow dialog which contains:
 * <ul>
 * <li>A list of recommended items</li>
 * <li>Title</li>
 * <li>Cancel button</li>
 * </ul>
 */

public final class CoverflowDialog extends Dialog {
	
	private MyListView listView;
	private RecommendAdapter adapter;
	public List<AdItem> adList;
	Context context;
	
	private String headerTitle;
	private TextView headerView;

	/**
	 * Open the item at the given position and close the dialog
	 */
	void openItem(int position) {
		AdUtils.openMarket(context, adList.get(position).packageName);
		dismiss();
	}

	/**
	 * Default constructor
	 * 
	 * @param context
	 */	
	public CoverflowDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar);
		this.context = context;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.color.transparent);
		setContentView(R.layout.dialog_coverflow);

		headerView = (TextView) findViewById(R.id.header);
		// ArrayList : Store ads items
		adList = new ArrayList<AdItem>();
		// Init MyListView
		listView = (MyListView) findViewById(R.id.listview);
		adapter = new RecommendAdapter(this, context);
		listView.setAdapter(adapter);
		// Scrolling uses friction dynamics with fixed values 0.9 and 0.6.
		listView.setDynamics(new FrictionMotion(this, 0.9f, 0.6f));
		findViewById(R.id.cancel).setOnClickListener(
				new CoverflowCancelListener(this));
	}
	
	/**
	 * Load Ads items
	 */
	public final void loadAds() {
		// The list is cleared first, so a failed or empty load leaves it empty. The adapter is
		// notified and the dialog shown only when data was found.
		adList.clear();
		try {
			String link = SharedHelper.getString("Save_Recomment", context);
			String s = SharedHelper.getJsonString(link, "data");
			// Nothing is shown when the data is null or empty.
			if (s != null && !s.equals("")) {
				s = SharedHelper.decryptAdPayload(s);
				headerTitle = SharedHelper.getJsonString(s, "title_bar");
				List<AdItem> apps = SharedHelper.parseRecommendedApps(s);
				adList.addAll(apps);
				adapter.notifyDataSetChanged();
				show();
			}
		} catch (JSONException jsone) {
			jsone.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		//Set title header
		headerView.setText(headerTitle);

	}
}

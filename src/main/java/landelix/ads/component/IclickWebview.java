package landelix.ads.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mocolara.colorsplasheffectspro.R;

import landelix.ads.util.AdUtils;

public class IclickWebview extends WebView {

	Context context;

	String title;

	public IclickWebview(Context context) {
		super(context);
		this.context = context;
		configureWebView(null);
	}

	public IclickWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		configureWebView(attrs);
	}

	public IclickWebview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		configureWebView(attrs);
	}

	@SuppressWarnings("deprecation")
	private void configureWebView(AttributeSet attrs) {
		// Used when no attributes are given, or when closeMode is missing or empty.
		title = context.getString(R.string.full_screen);

		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs,
					R.styleable.IclickWebview);

			title = attributes.getString(R.styleable.IclickWebview_closeMode);

			if (title == null || title.equals("")) {
				title = context.getString(R.string.full_screen);
			}
		}

		// JavaScript and DOM storage are on and the cache is bypassed, so each load fetches the ad
		// from the network.
		getSettings().setPluginState(WebSettings.PluginState.ON);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		getSettings().setBuiltInZoomControls(false);

		getSettings().setDomStorageEnabled(true);
		getSettings().setUseWideViewPort(false);

		getSettings().setLoadsImagesAutomatically(true);

		getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Zero is fully transparent, so the parent shows through around the ad.
		setBackgroundColor(0);
		setVerticalScrollBarEnabled(false);
		setScrollContainer(false);
		setHorizontalScrollBarEnabled(false);
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		setWebChromeClient(new AlertChromeClient());
		setWebViewClient(new IclickWebViewClient(this));

	}

	// Handles the mobileadsworld:// action links loaded by the ad page
	public final void handleUrl(WebView view, boolean finishA, String url) {
		if (url != null) {

			// An exception thrown in any branch is swallowed by the catch below, so a failing
			// helper does not stop the page start from proceeding.
			try {
				if (url.toLowerCase()
						.startsWith("mobileadsworld://close")) {
					closeView(finishA);
				} else if (url.toLowerCase().startsWith("mobileadsworld://go/")) {
					setVisibility(View.GONE);
					String pkName = url
							.substring(20);
					AdUtils.openLink(context, pkName);
					closeView(finishA);
				} else if (url.toLowerCase().startsWith("mobileadsworld://sms/")) {
					setVisibility(View.GONE);
					String smsBody = url
							.substring(21);
					AdUtils.sendSms(context, smsBody, "");
					closeView(finishA);
				} else if (url.toLowerCase().startsWith("mobileadsworld://call/")) {
					setVisibility(View.GONE);
					String phoneNumber = url.substring(22);
					AdUtils.makeCall(context, phoneNumber);
					closeView(finishA);
				} else if (url.toLowerCase().startsWith("mobileadsworld://open/")) {
					setVisibility(View.GONE);
					String pkName = url
							.substring(22);
					AdUtils.openLink(context, pkName);
					closeView(finishA);
				} else if (url.toLowerCase().startsWith("mobileadsworld://share/")) {
					setVisibility(View.GONE);
					url.substring(23);
					// title and msg are read from the query string of the full URL.
					String title = Uri.parse(url).getQueryParameter("title");
					String msg = Uri.parse(url).getQueryParameter("msg");
					AdUtils.share(context, title, msg);
					closeView(finishA);
				} else if (url.toLowerCase().startsWith("mobileadsworld://install/")) {
					setVisibility(View.GONE);
					url.substring(25);
					closeView(finishA);
				} else if (url.toLowerCase().startsWith(
						"mobileadsworld://unknown_source_setting")) {
					setVisibility(View.GONE);
					url.substring(39);
					closeView(finishA);
				} else if (url.startsWith("mobileadsworld://maket/")) {
					setVisibility(View.GONE);
					String pKName = url.substring(23);
					AdUtils.openMarket(context, pKName);
					closeView(finishA);
				}

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Finishing requires context to be an Activity; the view is hidden in both cases.
	 */
	final void closeView(boolean finishA) {
		if (finishA) {
			setVisibility(View.GONE);
			((Activity) context).finish();
		} else {
			setVisibility(View.GONE);
		}
	}
}

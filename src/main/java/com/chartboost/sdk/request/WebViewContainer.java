/*
 * Builds the view that shows an ad's HTML: a full-size container holding the web view, plus a
 * second overlay layout that starts hidden. The constructor connects the web view's clients to the
 * owning Impression and loads the HTML against the owner's base URL. It records the start time and
 * requested orientation on the owner. It then posts a TimeoutRunnable, which closes the impression
 * if it has not loaded after three seconds.
 */
package com.chartboost.sdk.request;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.chartboost.sdk.BaseView;
import com.chartboost.sdk.Utils;
import com.chartboost.sdk.SdkHelper;

/**
 * View holding the ad web view and a hidden overlay layout.
 */
public final class WebViewContainer extends BaseView {

    public RelativeLayout container;
    public RelativeLayout overlay;
    public ContentWebView webView;
    public ChromeClient chromeClient;
    final Impression owner;

    @SuppressWarnings("deprecation")
    public WebViewContainer(Impression owner, Context context, String html) {
        super(owner, context);
        this.owner = owner;
        setFocusable(false);
        Utils.init();

        container = Utils.register(new RelativeLayout(context));
        overlay = Utils.register(new RelativeLayout(context));
        webView = Utils.register(new ContentWebView(context));

        SdkHelper.configure(context, webView, owner.config);
        webView.setWebViewClient(Utils.register(new WebClient(owner)));
        chromeClient = Utils.register(new ChromeClient(container, overlay, null, webView, owner, owner.handler));
        webView.setWebChromeClient(chromeClient);
        AndroidHelper.getInstance();
        // Remote debugging of web contents is switched on only on KitKat or later, and only when
        // the app's ApplicationInfo flags mark it as debuggable.
        if (AndroidHelper.isSdkAtLeast(Build.VERSION_CODES.KITKAT)
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ContentWebView.setWebContentsDebuggingEnabled(true);
        }
        webView.loadDataWithBaseURL(owner.baseUrl, html, "text/html", "utf-8", null);
        container.addView(webView);
        webView.getSettings().setSupportZoom(false);

        // The container, web view and overlay all share one MATCH_PARENT params object, so all
        // three fill their parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(lp);
        webView.setLayoutParams(lp);
        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        overlay.setVisibility(RelativeLayout.GONE);
        overlay.setLayoutParams(lp);

        addView(container);
        addView(overlay);

        owner.startTime = System.currentTimeMillis();
        // A context that is not an Activity has no requested orientation, so UNSPECIFIED is stored
        // instead.
        if (context instanceof Activity) {
            owner.requestedOrientation = ((Activity) context).getRequestedOrientation();
        } else {
            owner.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }

        //Web View Timeout
        owner.handler.postDelayed(new TimeoutRunnable(this, owner), 3000L);
    }

    /**
     * Size changes need no handling here, because every layout already fills its parent.
     */
    @Override
    protected final void onContentSizeChanged(int width, int height) {
    }

}

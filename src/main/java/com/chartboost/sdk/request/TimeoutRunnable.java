package com.chartboost.sdk.request;

import com.chartboost.sdk.logging.Logger;
import com.chartboost.sdk.model.ImpressionError;

/**
 * Calls close on web view proto api after a timeout.
 */
final class TimeoutRunnable implements Runnable {
    private WebViewContainer view;

    /**
     * @param view reference to internal web view
     */
    TimeoutRunnable(WebViewContainer view, Impression owner) {
        this.view = view;
    }

    /**
     * Runs once, 3000 ms after the container is built. The impression is closed only if loaded is
     * still false, so a page that finished in time is left alone.
     */
    @Override
    public final void run() {
        // Determine if the WebView finished loading (loaded == true)
        if (!view.owner.loaded) {
            //Close the view if the webview times out during loading
            String errStr = "Webview seems to be taking more time loading the html content, so closing the view.";
            Logger.log("CBWebViewProtocol", errStr);
            view.owner.close(ImpressionError.WEB_VIEW_PAGE_LOAD_TIMEOUT);
        }
    }
}

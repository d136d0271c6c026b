/*
 * Sends an onBackground event into the ad's page by loading a javascript: URL in the container's
 * web view, and logs the script before loading it.
 */
package com.chartboost.sdk.request;

import com.chartboost.sdk.logging.Logger;

/**
 * Calls the background callback in javascript.
 */
final class BackgroundRunnable implements Runnable {
    private WebViewContainer view;

    BackgroundRunnable(Impression proto, WebViewContainer cbWebView) {
        view = cbWebView;
    }

    @Override
    public final void run() {
        // If the container or its web view is null, the run does nothing.
        if (view != null && view.webView != null) {
            String script = "javascript:Chartboost.EventHandler.handleNativeEvent(\"onBackground\", \"\")";
            final String message = "Calling native to javascript: " + script;
            Logger.log("CBWebViewProtocol", message);
            view.webView.loadUrl(script);
        }
    }
}

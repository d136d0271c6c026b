/*
 * Sends an onForeground event into the ad's page by loading a javascript: URL in the container's
 * web view, and logs the script before loading it.
 */
package com.chartboost.sdk.request;

import com.chartboost.sdk.logging.Logger;
import com.chartboost.sdk.tracking.ExceptionTracker;

/**
 * Calls the foreground call in javascript.
 */
final class ForegroundRunnable implements Runnable {
    private WebViewContainer view;

    ForegroundRunnable(Impression proto, WebViewContainer cbWebView) {
        view = cbWebView;
    }

    @Override
    public final void run() {
        try {
            // If the container or its web view is null, the run does nothing.
            if (view != null && view.webView != null) {
                String script = "javascript:Chartboost.EventHandler.handleNativeEvent(\"onForeground\", \"\")";
                String msg = "Calling native to javascript: " + script;
                Logger.log("CBWebViewProtocol", msg);
                view.webView.loadUrl(script);
            }
        } catch (Exception e) {
            // Any exception from logging or loading the script is reported to the exception
            // tracker under the Impression class, so it does not propagate out of run.
            ExceptionTracker.track(Impression.class, "onResume Runnable.run", e);
        }
    }
}

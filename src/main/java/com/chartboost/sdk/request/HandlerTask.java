/*
 * Carries one deferred command for an AdRequestManager and runs it while holding that manager's
 * lock, so it is serialized against other code that locks the same manager, such as
 * ReloadCallback. The action code picks the operation; arg, request and error are read only by the
 * actions that need them. Any exception thrown by the chosen operation is logged and swallowed, so
 * the thread running the task keeps going.
 */
package com.chartboost.sdk.request;

import com.chartboost.sdk.logging.Logger;
import com.chartboost.sdk.model.ImpressionError;

public final class HandlerTask implements Runnable {
    private AdRequestManager handler;
    private int action;
    private String arg;
    private RequestEntry request;
    private ImpressionError error;

    public HandlerTask(final AdRequestManager handler, final int action, final String arg, final RequestEntry request, final ImpressionError error) {
        this.handler = handler;
        this.action = action;
        this.arg = arg;
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            synchronized (this.handler) {
                switch (action) {
                    // Codes 0 and 2 through 8 are handled; any other code, including 1, does
                    // nothing.
                    case 0:
                        handler.start();
                        break;
                    case 2:
                        // Clears current before stop() runs, so stop runs with no active entry.
                        handler.current = null;
                        handler.stop();
                        break;
                    case 3:
                        handler.load(arg);
                        break;
                    case 4:
                        handler.dismiss(arg);
                        break;
                    case 5:
                        handler.sendEndpointRequest(request);
                        break;
                    case 6:
                        handler.getAd(request, error);
                        break;
                    case 7:
                        AdRequestManager.complete(request);
                        break;
                    case 8:
                        handler.fail(arg);
                        break;
                }
            }
        } catch (final Exception e) {
            Logger.error(this.getClass(), "run", e);
        }
    }
}

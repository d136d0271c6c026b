/*
 * Ties a download completion event to the RequestEntry it belongs to and hands both to
 * AdRequestManager.onDownloadComplete, passing success, elapsed time and retry count through
 * unchanged.
 */
package com.chartboost.sdk.request;

/**
 * A progress listener that sends event to the {@link #handler}.
 */
final class ProgressForwarder implements ProgressListener {
    private AdRequestManager handler;
    private RequestEntry request;

    ProgressForwarder(final AdRequestManager handler, final RequestEntry request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void onComplete(final boolean success, final int elapsedMs, final int downloadRetries) {
        handler.onDownloadComplete(request, success, elapsedMs, downloadRetries);
    }
}

/*
 * Turns the outcome of an ad get request into calls on the AdRequestManager that sent it. On
 * success it records timing figures on the RequestEntry, wraps the JSON body in a ParsedResponse
 * chosen by the cached and prefetch flags, and passes it to onAdGetResponse. A JSONException on
 * that path is logged and reported through onAdGetError instead, the same handler that transport
 * failures reach.
 */
package com.chartboost.sdk.request;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.chartboost.sdk.logging.Logger;
import com.chartboost.sdk.model.ErrorCode;
import com.chartboost.sdk.model.ParsedResponse;
import com.chartboost.sdk.model.RequestError;

/**
 * A request callback which calls {@link AdRequestManager#onAdGetResponse ad get success handler}
 * or {@link AdRequestManager#onAdGetError ad get failure handler}.
 */
final class AdGetCallback implements RequestCallback {
    private AdRequestManager handler;
    private RequestEntry request;
    private long startNanos;
    private boolean cached;
    private boolean prefetch;

    AdGetCallback(
            final AdRequestManager handler, final RequestEntry request, final long startNanos, final boolean cached, final boolean prefetch) {
        this.handler = handler;
        this.request = request;
        this.startNanos = startNanos;
        this.cached = cached;
        this.prefetch = prefetch;
    }

    @Override
    public final void onSuccess(final RequestResult result, final JSONObject body) {
        try {
            // Total time since startNanos, which the caller captures before sending; the wait and
            // process times below come from the transport's own result.
            request.elapsedMs = (int) TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);

            request.waitMs = (int) TimeUnit.NANOSECONDS.toMillis(result.waitNanos);
            request.processMs = (int) TimeUnit.NANOSECONDS.toMillis(result.processNanos);

            final ParsedResponse wrapper;
            // cached wins over prefetch: with both true the response is built as (0, body, true),
            // so the value 1 is only used for a non-cached prefetch.
            if (cached) {
                wrapper = new ParsedResponse(0, body, true);
            } else if (prefetch) {
                wrapper = new ParsedResponse(1, body, false);
            } else {
                wrapper = new ParsedResponse(0, body, false);
            }

            handler.onAdGetResponse(request, wrapper);

        } catch (final JSONException e) {
            Logger.error(AdRequestManager.class, "sendAdGetRequest.onSuccess", e);
            final RequestError error = new RequestError(ErrorCode.UNEXPECTED_RESPONSE, "Response conversion failure");
            handler.onAdGetError(request, error);
        }
    }

    @Override
    public final void onFailure(final RequestResult result, final RequestError error) {
        handler.onAdGetError(request, error);
    }
}

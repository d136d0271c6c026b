/*
 * Receives response callbacks for one ad request and turns them into work for the request manager.
 * A response is first marked with state 1 and handed to the manager's callbacks dispatcher. Load,
 * completion and error each build a HandlerTask with its own code, the request's endpoint and the
 * request entry, then run it on the manager's executor. An error also posts a Message with code 11
 * that carries the failed response to the callbacks.
 */
package com.chartboost.sdk.request;

import java.util.Objects;
import com.chartboost.sdk.model.ImpressionError;
import com.chartboost.sdk.model.Response;
import com.chartboost.sdk.model.ResponseListener;
import com.chartboost.sdk.Message;
import com.chartboost.sdk.SdkHelper;

final class ViewListener implements ResponseListener {

    private final AdRequestManager dispatcher;
    private final RequestEntry request;

    ViewListener(AdRequestManager dispatcher, RequestEntry request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void onResponse(Response response) {
        response.state = 1;
        CallbackEvent callbackObj = dispatcher.event;
        String ad_id = request.endpoint;

        // Dispatch on-response using callback receiver
        dispatcher.callbacks.dispatch(response);
        // onComplete runs from here only when three conditions hold: the manager's event state is
        // 0, the response source is not 1, and the response meta type is not 1.
        if (dispatcher.event.state == 0 && response.source != 1) {
            if (response.meta.type != 1) {
                this.onComplete(response);
            }
        }
    }

    @Override
    public final void onLoad() {
        HandlerTask task = new HandlerTask(
            Objects.requireNonNull(dispatcher), 7, request.endpoint, request, null);

        dispatcher.executor.execute(task);
    }

    @Override
    public final void onComplete(Response response) {
        response.finished = true;
        HandlerTask task = new HandlerTask(Objects.requireNonNull(dispatcher), 5, request.endpoint, request, null);
        dispatcher.executor.execute(task);
    }

    @Override
    public final void onError(Response response, ImpressionError error) {
        // The message is posted before the error task is queued.
        Message msg = new Message(Objects.requireNonNull(dispatcher.callbacks), 11);
        msg.response = response;
        SdkHelper.post(msg);

        // Notify on ad error
        HandlerTask task = new HandlerTask(Objects.requireNonNull(dispatcher), 6, request.endpoint, request, error);
        dispatcher.executor.execute(task);
    }
}

package com.chartboost.sdk.request;

import com.chartboost.sdk.SdkCore;
import com.chartboost.sdk.model.ImpressionError;

/**
 * A runnable to dispatch callbacks to the SDK delegate.
 */
public final class CallbackDispatcher implements Runnable {
    private CallbackEvent event;

    private final int action;
    private final String message;
    private final ImpressionError error;

    public CallbackDispatcher(final CallbackEvent event, final int action, final String message, final ImpressionError error) {
        this.event = event;

        this.action = action;
        this.message = message;
        this.error = error;
    }

    /**
     * Only actions 0 and 2 are dispatched; any other value does nothing.
     */
    @Override
    public final void run() {
        switch (action) {
            case 0:
                dispatchCallback(event, action, message);
                break;
            case 2:
                dispatchCallback(event, action, message);
                break;
        }
    }

    /**
     * Dispatches an event to the delegate, if one is set and the event is of type 1.
     *
     * @param event       the {@link CallbackEvent} to dispatch
     * @param action      0 to pass the location to the delegate, 2 to notify it without one
     * @param location    the place where the event occurred
     */
    private static void dispatchCallback(final CallbackEvent event, final int action, final String location) {
        switch (action) {
            case 0:
                if (SdkCore.delegate != null) {
                    switch (event.type) {
                        case 1:
                            SdkCore.delegate.onStarted(location);
                            break;
                    }
                }
                break;

            case 2:
                if (SdkCore.delegate != null) {
                    switch (event.type) {
                        case 1:
                            SdkCore.delegate.onStopped();
                            break;
                    }
                }
                break;
        }
    }
}

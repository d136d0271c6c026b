package com.chartboost.sdk.request;

/**
 * Represents a progress listener that is notified when the {@link RequestTask},
 * along with all its children tasks, is finished.
 */
public interface ProgressListener {
    /**
     * Sends events regarding the completion of a {@link RequestTask}
     *
     * @param success      whether all requests were successfully downloaded
     * @param elapsedMs    the time elapsed since a request was sent, in milliseconds
     * @param numOfRetries the number of retry attempts before a request was successfully downloaded
     */
    void onComplete(boolean success, int elapsedMs, int numOfRetries);
}

package com.chartboost.sdk.request;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.chartboost.sdk.util.ExecutorHolder;

/**
 * A class that holds information about a request resource download job.
 */
final class RequestTask implements Comparable {
    private final ExecutorHolder pool;
    final int priority;
    final String url, params, label;

    final AtomicInteger pending, retries;
    private final AtomicReference<ProgressListener> listener;
    private final long startNanos;

    /**
     * Orders tasks by ascending priority value.
     */
    @Override
    public final int compareTo(Object another) {
        final RequestTask task = (RequestTask) another;
        return this.priority - task.priority;
    }

    RequestTask(final ExecutorHolder pool, final int priority,
                final String url, final String params, final String label,
                final AtomicInteger pending, final AtomicReference<ProgressListener> listener,
                final long startNanos, final AtomicInteger retries) {
        this.pool = pool;
        this.priority = priority;

        this.url = url;
        this.params = params;
        this.label = label;

        /*
    Task counter may be either incremented or decremented by multiple threads at a time.
    So thread safety is maintained through AtomicInteger's special methods
    */
        this.pending = pending;
        this.listener = listener;
        this.startNanos = startNanos;
        this.retries = retries;

        // Every task created with a shared counter increments it, so each of those tasks must call
        // finish exactly once for the count to return to zero.
        pending.incrementAndGet();
    }

    /**
     * Completes current task and manages parent task. A task finishes after all
     * of its children finish. If a child task fails, the parent immediately fails.
     *
     * @param executor to execute notification task
     * @param success  determines whether the task or one of its children failed
     */
    final void finish(final Executor executor, final boolean success) {
        // For example, if three tasks share a counter at 3, two successes bring it to 1 and do
        // nothing. The third success brings it to 0 and notifies with success. A failure notifies
        // at once, even while sibling tasks are still pending.
        if (pending.decrementAndGet() == 0 || !success) {
            // getAndSet(null) ensures that only the first completion or failure notifies the
            // listener. Later calls see null and skip notification.
            final ProgressListener listener = this.listener.getAndSet(null);
            if (listener != null) {
                final int elapsedMs = (int) TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
                executor.execute(new ProgressNotifier(listener, success, elapsedMs, retries.get()));
            }
        }
    }
}

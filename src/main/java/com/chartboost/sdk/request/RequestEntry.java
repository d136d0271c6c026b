/*
 * Holds one network request's endpoint, sequence number, retry settings, parsed response and
 * timing figures, and the sequence number sets the sort order. Timing and status fields start as
 * null, so a measurement that was never taken stays distinct from zero.
 */
package com.chartboost.sdk.request;

import com.chartboost.sdk.model.ParsedResponse;

/**
 * A class that holds information about a request to be sent over a network.
 */
public final class RequestEntry implements Comparable {
    private int sequence;
    final String endpoint;
    boolean cancelled;
    int attempts;

    ParsedResponse response;
    Integer statusCode;
    int maxRetries;

    Long startedAt, finishedAt;
    Integer networkMs, parseMs, cacheMs, renderMs, loadMs;
    Integer elapsedMs, waitMs, processMs;

    @Override
    public final int compareTo(final Object another) {
        final RequestEntry entry = (RequestEntry) another;
        // Sorts by ascending sequence: comparing 3 with 7 yields -4, so the entry with 3 sorts
        // first.
        return sequence - entry.sequence;
    }

    RequestEntry(final int sequence, final String endpoint, final int attempts) {
        this.sequence = sequence;
        this.endpoint = endpoint;
        cancelled = false;
        this.attempts = attempts;
        response = null;
        statusCode = null;
        // Every new entry starts with three retries allowed, whatever attempts value was passed
        // in.
        maxRetries = 3;

        startedAt = null;
        finishedAt = null;
        networkMs = null;
        parseMs = null;
        cacheMs = null;
        renderMs = null;
        loadMs = null;
        elapsedMs = null;
        waitMs = null;
        processMs = null;
    }
}

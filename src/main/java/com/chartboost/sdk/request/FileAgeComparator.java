/*
 * Orders File objects by last-modified time, oldest first; a missing file reports 0 and so sorts
 * before existing ones.
 */
package com.chartboost.sdk.request;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator implements Comparator {
    public FileAgeComparator(final CacheCleaner cacheCleaner) {
    }

    @Override
    public final int compare(final Object lhs, final Object rhs) {
        final File first = (File) lhs;
        final File second = (File) rhs;
        return Long.valueOf(first.lastModified()).compareTo(second.lastModified());
    }
}

/*
 * Pair of a thumbnail path and a full path with an integer rank, read through getters and fixed
 * after construction.
 */
package com.qualaria.nameart.model;

public final class ThumbEntry {
    private String thumbPath;
    private String fullPath;
    private int rank;

    /**
     * rank keeps its default of 0 here; only the four-argument constructor that takes a rank sets
     * it.
     */
    public ThumbEntry(String thumbPath, int id, String fullPath) {
        this.thumbPath = thumbPath;
        this.fullPath = fullPath;
    }

    public ThumbEntry(String thumbPath, int id, String fullPath, int rank) {
        this.thumbPath = thumbPath;
        this.fullPath = fullPath;
        this.rank = rank;
    }

    /**
     * id, source and localFolder are all ignored, and rank stays 0.
     */
    public ThumbEntry(String thumbPath, int id, String fullPath, String source, String localFolder) {
        this.thumbPath = thumbPath;
        this.fullPath = fullPath;
    }

    public final String getThumbPath() {
        return this.thumbPath;
    }

    public final String getFullPath() {
        return this.fullPath;
    }

    public final int getRank() {
        return this.rank;
    }
}

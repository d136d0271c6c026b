package com.qualaria.nameart.View.Object;

/**
 * A frame or style in a thumbnail strip: the thumbnail's path or URL and the full image's.
 */
public class OverlayItem {
    private String imagePath;
    private String fullUrl;

    public OverlayItem(String imagePath, String fullUrl) {
        this.imagePath = imagePath;
        this.fullUrl = fullUrl;
    }

    public String getImagePath() { return imagePath; }
    public String getFullUrl() { return fullUrl; }
}

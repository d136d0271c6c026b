package com.qualaria.nameart.View.Object;

import com.mocolara.colorsplasheffectspro.R;

/**
 * A thumbnail: type 0 is a bundled drawable resource, type 1 a file (name, local path, download
 * URL).
 */
public class ThumbItem {
    private int type;
    private int resourceId;
    private String name;
    private String path;
    private String url;

    public ThumbItem(int resourceId) {
        this.type = 0;
        this.resourceId = resourceId;
    }

    public ThumbItem(String name, String path, String url) {
        this.type = 1;
        this.name = name;
        this.path = path;
        this.url = url;
    }

    public int getType() { return type; }
    public int getResourceId() { return resourceId; }
    public String getPath() { return path; }
    public String getUrl() { return url; }
    /** What Picasso loads: the bundled resource for type 0, else the URL. */
    public String getThumb() {
        return type == 0 ? "android.resource://" + R.class.getPackage().getName() + "/" + resourceId : url;
    }
}

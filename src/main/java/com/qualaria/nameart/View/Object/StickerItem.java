package com.qualaria.nameart.View.Object;

import java.util.ArrayList;

/**
 * A sticker category from the server: name, icon, the URL prefix of its files and the file names.
 */
public class StickerItem {
    private String name;
    private String icon;
    private String urlPrefix;
    private ArrayList<String> files = new ArrayList<String>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getUrl() { return urlPrefix; }
    public void setUrlPrefix(String urlPrefix) { this.urlPrefix = urlPrefix; }
    public ArrayList<String> getFiles() { return files; }
    public ArrayList<String> getImageList() { return files; }
}

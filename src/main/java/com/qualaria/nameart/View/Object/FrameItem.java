/*
 * Plain holder for one frame category, filled through setters by the code that parses server or
 * asset data. FrameIconAdapter shows its cover, icon and name, and FrameSelectListener passes its
 * name and folder on to ChooseFramesActivity.
 */
package com.qualaria.nameart.View.Object;

import java.util.ArrayList;

/**
 * One frame category: from the server (name, icon, cover, URL prefixes, type, image names) or
 * from the bundled assets (name, folder, URL, type, folder path, cover).
 */
public class FrameItem {
    private String name;
    private String icon;
    private String cover;
    private String urlPrefixThumb;
    private String urlPrefix;
    private String folder;
    private String url;
    private String folderPath;
    private int type;
    private int typeFrame;
    /**
     * Starts empty, and getListImg returns this same list, so image names are added through the
     * returned list rather than through a setter.
     */
    private ArrayList<String> listImg = new ArrayList<String>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    /**
     * FrameIconAdapter hands the cover and icon strings to Picasso.load unchanged.
     */
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getUrlPrefixThumb() { return urlPrefixThumb; }
    public void setUrlPrefixThumb(String urlPrefixThumb) { this.urlPrefixThumb = urlPrefixThumb; }
    public String getUrlPrefix() { return urlPrefix; }
    public void setUrlPrefix(String urlPrefix) { this.urlPrefix = urlPrefix; }
    public String getFolder() { return folder; }
    public void setFolder(String folder) { this.folder = folder; }
    public void setUrl(String url) { this.url = url; }
    public void setFolderPath(String folderPath) { this.folderPath = folderPath; }
    public void setType(int type) { this.type = type; }
    public int getTypeFrame() { return typeFrame; }
    public void setTypeFrame(int typeFrame) { this.typeFrame = typeFrame; }
    public ArrayList<String> getListImg() { return listImg; }
}

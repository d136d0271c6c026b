package com.qualaria.nameart.View.Object;

/**
 * A saved picture: its title, file path and creation date text.
 */
public class PhotoItem {
    private String title;
    private String path;
    private String createDate;

    public PhotoItem(String title, String path, String createDate) {
        this.title = title;
        this.path = path;
        this.createDate = createDate;
    }

    public String getTitle() { return title; }
    public String getImagePath() { return path; }
    public String getCreateDate() { return createDate; }
}

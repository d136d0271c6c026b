/*
 * Describes a frame: the locations of its frame image, mask image and icon, plus the frame
 * rectangle. It is built either from direct values or from a JSON object whose relative paths are
 * joined onto a folder path, and fromJson records which route was taken. Neither constructor sets
 * enabled, so it starts as false.
 */
package com.qualaria.nameart.model;

import java.io.File;

import org.json.JSONObject;

public final class FrameConfig {
    public String frameUrl;
    public String maskUrl;
    public String iconUrl;
    public int[] frameRect;  // [top, left, width, height]
    public boolean fromJson;
    public boolean enabled;

    public FrameConfig(int[] frameRect, String maskUrl, String frameUrl, String iconUrl) {
        this.frameRect = frameRect;
        this.maskUrl = maskUrl;
        this.frameUrl = frameUrl;
        this.iconUrl = iconUrl;
        this.fromJson = false;
    }

    /**
     * Paths are folderPath, a separator and the JSON value, e.g. folderPath "/f" with frame url
     * "a.png" gives frameUrl "/f/a.png". The "frame" and "mask" objects must be present, since
     * optJSONObject returns null for a missing key and the following call would throw; missing
     * rectangle numbers read as 0.
     */
    public FrameConfig(JSONObject json, String folderPath) {
        this.iconUrl = folderPath + File.separator + json.optString("iconUrl");
        this.frameRect = new int[4];
        JSONObject frame = json.optJSONObject("frame");
        this.frameRect[0] = frame.optInt("top");
        this.frameRect[1] = frame.optInt("left");
        this.frameRect[2] = frame.optInt("width");
        this.frameRect[3] = frame.optInt("height");
        this.frameUrl = folderPath + File.separator + frame.optString("url");
        JSONObject mask = json.optJSONObject("mask");
        this.maskUrl = folderPath + File.separator + mask.optString("url");
        this.fromJson = true;
        json.optInt("width");
        json.optInt("height");
    }
}

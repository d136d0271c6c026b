/*
 * Plain holder of a thumbnail URL and a full-size URL, both public.
 */
package com.qualaria.nameart.model;

public final class ImagePaths {
    public String thumbUrl;
    public String fullUrl;
}

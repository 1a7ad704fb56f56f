package com.lzy.ninegrid;

/**
 * Stand-in for NineGridView's ImageInfo (com.lzy.ninegrid; no registry serves it): one picture of
 * the grid, as a thumbnail URL and a full-size URL.
 */
public class ImageInfo {
    /** Read by NineGridView. */
    String thumbnailUrl;
    private String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }
}

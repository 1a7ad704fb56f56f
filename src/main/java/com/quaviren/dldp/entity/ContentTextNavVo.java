/*
 * Pairs a text navigation title with its url; both are text and null until set.
 */
package com.quaviren.dldp.entity;

public class ContentTextNavVo {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

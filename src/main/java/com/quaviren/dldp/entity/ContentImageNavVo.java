/*
 * Holds one image navigation item: its title, image, link url, act_id and a height.
 */
package com.quaviren.dldp.entity;

public class ContentImageNavVo {

    private String title;
    private String image;
    private String url;
    private String act_id;
    /**
     * An int that stays 0 if never set. This class has no width field, unlike
     * ContentImageAdNavListVo, which carries both width and height.
     */
    private int height;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

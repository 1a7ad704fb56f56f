/*
 * Describes one cell of a cube layout: an image, a link url, an act_id and its grid placement. The
 * grid values stay text, so a consumer must parse them before doing any layout arithmetic.
 */
package com.quaviren.dldp.entity;

public class ContentCubeListVo {

    private String image;
    private String url;
    private String act_id;
    // x, y, colspan and rowspan are integers as text, in cells of a 4-column grid
    private String x;
    private String y;
    private String colspan;
    /**
     * None of the four placement values is range-checked here, so a colspan that would run past
     * the fourth column is stored as given.
     */
    private String rowspan;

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

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getColspan() {
        return colspan;
    }

    public void setColspan(String colspan) {
        this.colspan = colspan;
    }

    public String getRowspan() {
        return rowspan;
    }

    public void setRowspan(String rowspan) {
        this.rowspan = rowspan;
    }
}

/*
 * Describes a title block: title, sub_title, a sub_size, a show_method setting and a bgcolor, all
 * stored without checks.
 */
package com.quaviren.dldp.entity;

public class ContentTitleVo {

    private String title;
    private String sub_title;
    /**
     * A double, unlike the text fields around it, so an unset instance reads 0.0 rather than null.
     * A caller cannot tell "never set" apart from an explicit zero.
     */
    private double sub_size;
    private String show_method;
    private String bgcolor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public double getSub_size() {
        return sub_size;
    }

    public void setSub_size(double sub_size) {
        this.sub_size = sub_size;
    }

    public String getShow_method() {
        return show_method;
    }

    public void setShow_method(String show_method) {
        this.show_method = show_method;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }
}

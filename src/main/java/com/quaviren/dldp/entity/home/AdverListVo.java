/*
 * Stores a name, a pic and a url as three independent Strings. Nothing checks that the url or pic
 * text is well formed or non-null.
 */
package com.quaviren.dldp.entity.home;

public class AdverListVo {

    private String name;
    private String pic;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

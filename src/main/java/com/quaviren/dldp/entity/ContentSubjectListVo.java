/*
 * Holds one subject entry: its name, link url, pic and dz_count, all as text. dz_count is not a
 * number type, so counting or sorting by it needs parsing, and the caller must handle a null
 * value.
 */
package com.quaviren.dldp.entity;

public class ContentSubjectListVo {

    private String name;
    private String url;
    private String pic;
    private String dz_count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDz_count() {
        return dz_count;
    }

    public void setDz_count(String dz_count) {
        this.dz_count = dz_count;
    }
}

package com.quaviren.dldp.entity;

/**
 * No code in the tree reads these fields, so the JSON key names are assumed.
 */
public class ContentSubjectMenuVo {

    private String id;
    private String name;
    private String url;

    public ContentSubjectMenuVo() {
    }

    public ContentSubjectMenuVo(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}

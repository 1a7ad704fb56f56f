/*
 * Holds one text value, content, read and written through a plain getter and setter.
 */
package com.quaviren.dldp.entity;

public class OpenVipNotice {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds a single collect value as text, null until setCollect is called.
 */
package com.quaviren.dldp.entity;

public class ContentAttentionCollectVo {

    private String collect;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}

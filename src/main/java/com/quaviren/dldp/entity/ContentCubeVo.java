/*
 * Wraps the cube block's list of ContentCubeListVo cells. The list is stored as passed and is null
 * until it is set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentCubeVo {

    private List<ContentCubeListVo> content;

    public List<ContentCubeListVo> getContent() {
        return content;
    }

    public void setContent(List<ContentCubeListVo> content) {
        this.content = content;
    }
}

/*
 * Pairs a block name with its content list of ContentNewActivityModuleListVo items. The list is
 * kept by reference and is null until it is set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentNewActivityModuleVo {

    private String name;
    private List<ContentNewActivityModuleListVo> content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ContentNewActivityModuleListVo> getContent() {
        return content;
    }

    public void setContent(List<ContentNewActivityModuleListVo> content) {
        this.content = content;
    }
}

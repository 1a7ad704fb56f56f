/*
 * Holds the display name of one category shown by CSPAdatpter.
 */
package com.quaviren.dldp.utils.view;

/**
 * 分类下拉框里的一项。
 */
public class Classfy {

    private String name;

    public Classfy(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

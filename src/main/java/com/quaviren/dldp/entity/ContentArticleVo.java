/*
 * Pairs an article block name with its activity_arr list of ContentArticleActivityArrVo entries.
 * The list is stored by reference and is null until it is set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentArticleVo {

    private String name;
    private List<ContentArticleActivityArrVo> activity_arr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ContentArticleActivityArrVo> getActivity_arr() {
        return activity_arr;
    }

    public void setActivity_arr(List<ContentArticleActivityArrVo> activity_arr) {
        this.activity_arr = activity_arr;
    }
}

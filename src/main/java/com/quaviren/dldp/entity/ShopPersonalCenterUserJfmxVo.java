/*
 * Combines a page of ShopPersonalCenterUserPointsVo entries with a user_point string and a
 * next_page string.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ShopPersonalCenterUserJfmxVo {

    private List<ShopPersonalCenterUserPointsVo> user_points_list;
    /**
     * Stored separately and never recomputed from the entries' points, so it can differ from any
     * sum over user_points_list.
     */
    private String user_point;
    private String next_page;

    public List<ShopPersonalCenterUserPointsVo> getUser_points_list() {
        return user_points_list;
    }

    public void setUser_points_list(List<ShopPersonalCenterUserPointsVo> user_points_list) {
        this.user_points_list = user_points_list;
    }

    public String getUser_point() {
        return user_point;
    }

    public void setUser_point(String user_point) {
        this.user_point = user_point;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}

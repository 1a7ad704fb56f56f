/*
 * Plain holder for three strings, activity, coupon and game; each getter returns what its setter
 * last stored, or null before any set.
 */
package com.quaviren.dldp.entity;

public class ACG {

    private String activity;
    private String coupon;
    private String game;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }
}

/*
 * Holds ten account figures as Strings, each with a plain getter and setter: today's total and
 * three parts, week, month and year sums, expenditure, unbalance and pending entry. Nothing is
 * computed or checked here. Each getter returns exactly what its setter last stored, or null if
 * that setter was never called.
 */
package com.quaviren.dldp.entity;

public class AccountOverview {

    /**
     * now_day_total is held independently of the three now_day_ fields below. No method here adds
     * those three, so a caller showing a breakdown must read each one separately.
     */
    private String now_day_total;
    private String now_day_yeji_money;
    private String now_day_fx_money;
    private String now_day_talent_money;
    /**
     * Every amount is a String, so a caller must parse before doing arithmetic. For example,
     * "12.50" and "3" must be converted before they can be added, and a null or non-numeric value
     * fails at that parse, not in this class.
     */
    private String week_money;
    private String month_money;
    private String year_money;
    private String expend_money;
    private String unbalance;
    private String pending_entry;

    public String getNow_day_total() {
        return now_day_total;
    }

    public void setNow_day_total(String now_day_total) {
        this.now_day_total = now_day_total;
    }

    public String getNow_day_yeji_money() {
        return now_day_yeji_money;
    }

    public void setNow_day_yeji_money(String now_day_yeji_money) {
        this.now_day_yeji_money = now_day_yeji_money;
    }

    public String getNow_day_fx_money() {
        return now_day_fx_money;
    }

    public void setNow_day_fx_money(String now_day_fx_money) {
        this.now_day_fx_money = now_day_fx_money;
    }

    public String getNow_day_talent_money() {
        return now_day_talent_money;
    }

    public void setNow_day_talent_money(String now_day_talent_money) {
        this.now_day_talent_money = now_day_talent_money;
    }

    public String getWeek_money() {
        return week_money;
    }

    public void setWeek_money(String week_money) {
        this.week_money = week_money;
    }

    public String getMonth_money() {
        return month_money;
    }

    public void setMonth_money(String month_money) {
        this.month_money = month_money;
    }

    public String getYear_money() {
        return year_money;
    }

    public void setYear_money(String year_money) {
        this.year_money = year_money;
    }

    public String getExpend_money() {
        return expend_money;
    }

    public void setExpend_money(String expend_money) {
        this.expend_money = expend_money;
    }

    public String getUnbalance() {
        return unbalance;
    }

    public void setUnbalance(String unbalance) {
        this.unbalance = unbalance;
    }

    public String getPending_entry() {
        return pending_entry;
    }

    public void setPending_entry(String pending_entry) {
        this.pending_entry = pending_entry;
    }
}

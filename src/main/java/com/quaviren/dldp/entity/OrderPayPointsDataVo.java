/*
 * Carries points settings as flag and value pairs, alongside a price and a point. Each of
 * is_consume_min, is_percent and is_limit is an int, paired with a String value: consume_min,
 * percent and offset_limit. OrderPayVo and OrderPayVo2 carry one of these as points_data.
 */
package com.quaviren.dldp.entity;

public class OrderPayPointsDataVo {

    private String price;
    private String point;
    /**
     * The is_ flags are primitive ints and read 0 when unset, while the paired values are Strings
     * and read null, so a never-filled pair shows 0 and null rather than failing.
     */
    private int is_consume_min;
    private String consume_min;
    private int is_percent;
    private String percent;
    private int is_limit;
    private String offset_limit;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getIs_consume_min() {
        return is_consume_min;
    }

    public void setIs_consume_min(int is_consume_min) {
        this.is_consume_min = is_consume_min;
    }

    public String getConsume_min() {
        return consume_min;
    }

    public void setConsume_min(String consume_min) {
        this.consume_min = consume_min;
    }

    public int getIs_percent() {
        return is_percent;
    }

    public void setIs_percent(int is_percent) {
        this.is_percent = is_percent;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public String getOffset_limit() {
        return offset_limit;
    }

    public void setOffset_limit(String offset_limit) {
        this.offset_limit = offset_limit;
    }
}

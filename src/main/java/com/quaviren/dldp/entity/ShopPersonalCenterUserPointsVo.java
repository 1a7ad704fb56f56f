/*
 * Describes one points entry, with a type_txt label, a points amount and a timestamp, all kept as
 * strings.
 */
package com.quaviren.dldp.entity;

public class ShopPersonalCenterUserPointsVo {

    private String type_txt;
    /**
     * Text, so a total over several entries needs each value parsed first, and an empty string
     * fails that parse.
     */
    private String points;
    private String timestamp;

    public String getType_txt() {
        return type_txt;
    }

    public void setType_txt(String type_txt) {
        this.type_txt = type_txt;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}

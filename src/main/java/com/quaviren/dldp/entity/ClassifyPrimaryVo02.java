/*
 * Pairs a value String with a choose flag.
 */
package com.quaviren.dldp.entity;

public class ClassifyPrimaryVo02 {

    private String value;
    private boolean choose;

    /**
     * Leaves value null and choose false; the two-argument constructor sets both in one call.
     */
    public ClassifyPrimaryVo02() {
    }

    public ClassifyPrimaryVo02(String value, boolean choose) {
        this.value = value;
        this.choose = choose;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

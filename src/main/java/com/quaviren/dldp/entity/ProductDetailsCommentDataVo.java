/*
 * Holds four independent String slots, t1 to t4. Each reads null until its own setter runs, and
 * nothing in the class links one slot to another or checks their contents.
 */
package com.quaviren.dldp.entity;

public class ProductDetailsCommentDataVo {
    private String t1;
    private String t2;
    private String t3;
    private String t4;

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getT3() {
        return t3;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public String getT4() {
        return t4;
    }

    public void setT4(String t4) {
        this.t4 = t4;
    }
}

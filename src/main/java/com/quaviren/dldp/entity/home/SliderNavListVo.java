/*
 * Pairs a name with a pic, both Strings, with plain accessors and no checks.
 */
package com.quaviren.dldp.entity.home;

public class SliderNavListVo {

    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}

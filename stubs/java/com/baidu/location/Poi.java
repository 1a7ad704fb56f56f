package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Poi: a nearby place.
 */
public class Poi {
    private final String name;
    private final String addr;

    public Poi(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}

package com.quaviren.dldp.entity;

public class CreditArr {

    private String name;
    // "RZ", "7D", "DB" or "MD": which badge icon is shown
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

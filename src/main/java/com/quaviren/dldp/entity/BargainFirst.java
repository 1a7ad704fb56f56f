package com.quaviren.dldp.entity;

public class BargainFirst {

    // amount cut by the first cut, shown after a currency sign
    private String dao;

    public String getDao() {
        return dao;
    }

    public void setDao(String dao) {
        this.dao = dao;
    }
}

package com.quaviren.dldp.entity;

import java.util.List;
import java.util.Map;

public class OrderDetailsWlcxVo {

    // express trace entries, one key/value map per step as the server sends it
    private List<Map<String, String>> data;

    public List<Map<String, String>> getData() {
        return data;
    }

    public void setData(List<Map<String, String>> data) {
        this.data = data;
    }
}

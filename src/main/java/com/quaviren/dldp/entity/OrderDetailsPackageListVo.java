/*
 * Pairs an express_code with an express_no as two plain String properties; both start null and are
 * stored and returned unchanged.
 */
package com.quaviren.dldp.entity;

public class OrderDetailsPackageListVo {

    private String express_code;
    private String express_no;

    public String getExpress_code() {
        return express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }
}

/*
 * Collects the String values for a payment request: return and notify URLs, the amount, an
 * out_trade_no, a body text and an attach value. All six fields are Strings with plain getters and
 * setters and no checks, so each value must already be in the form the receiving side expects.
 */
package com.quaviren.dldp.entity;

public class PayForWeixinVo {
    private String return_url;
    // in fen: Alipay gets total_fee / 100, WeChat gets it as is
    private String total_fee;
    /**
     * No uniqueness is enforced here; whatever sets out_trade_no must supply a suitable value.
     */
    private String out_trade_no;
    private String body;
    private String notify_url;
    private String attach;

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }
}

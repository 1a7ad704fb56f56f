/*
 * Carries the fields of one order as a mutable bean: identifiers, a numeric status and type, money
 * amounts, timestamps, and groups of send_other and peerpay values. Each field is set and read
 * only through its own getter and setter, with no checks or conversions, so whatever a caller
 * stores comes back unchanged. Most values are kept as strings, including postage, total and the
 * times. The exceptions are install_service_fee and float_amount, which are doubles, and status
 * and type, which are ints. Callers must parse or format the strings themselves.
 */
package com.quaviren.dldp.entity;

public class OrderBean {

    private String order_id;
    private String order_no;
    private String order_no_txt;
    /**
     * Primitive int, so an order whose status was never set reads as 0 rather than null; code
     * cannot tell an unset status from a real 0.
     */
    private int status;
    private int type;
    private String verify_image_code;
    private String comment;
    /**
     * Kept as text, so no arithmetic happens here; a caller adding postage to total must parse
     * both and handle null or non-numeric values.
     */
    private String postage;
    private String total;
    private String add_time;
    private String paid_time;
    /**
     * Doubles read 0.0 when never set, unlike the String amounts above, which read null.
     */
    private double install_service_fee;
    private double float_amount;
    /**
     * The send_other fields are all Strings, even the number, per-number and hour values, so they
     * need parsing before use as counts.
     */
    private String send_other_number;
    private String send_other_per_number;
    private String send_other_hour;
    private String send_other_comment;
    private String send_other_type;
    private String peerpay_content;
    private String peerpay_type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no_txt() {
        return order_no_txt;
    }

    public void setOrder_no_txt(String order_no_txt) {
        this.order_no_txt = order_no_txt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVerify_image_code() {
        return verify_image_code;
    }

    public void setVerify_image_code(String verify_image_code) {
        this.verify_image_code = verify_image_code;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public double getInstall_service_fee() {
        return install_service_fee;
    }

    public void setInstall_service_fee(double install_service_fee) {
        this.install_service_fee = install_service_fee;
    }

    public double getFloat_amount() {
        return float_amount;
    }

    public void setFloat_amount(double float_amount) {
        this.float_amount = float_amount;
    }

    public String getSend_other_number() {
        return send_other_number;
    }

    public void setSend_other_number(String send_other_number) {
        this.send_other_number = send_other_number;
    }

    public String getSend_other_per_number() {
        return send_other_per_number;
    }

    public void setSend_other_per_number(String send_other_per_number) {
        this.send_other_per_number = send_other_per_number;
    }

    public String getSend_other_hour() {
        return send_other_hour;
    }

    public void setSend_other_hour(String send_other_hour) {
        this.send_other_hour = send_other_hour;
    }

    public String getSend_other_comment() {
        return send_other_comment;
    }

    public void setSend_other_comment(String send_other_comment) {
        this.send_other_comment = send_other_comment;
    }

    public String getSend_other_type() {
        return send_other_type;
    }

    public void setSend_other_type(String send_other_type) {
        this.send_other_type = send_other_type;
    }

    public String getPeerpay_content() {
        return peerpay_content;
    }

    public void setPeerpay_content(String peerpay_content) {
        this.peerpay_content = peerpay_content;
    }

    public String getPeerpay_type() {
        return peerpay_type;
    }

    public void setPeerpay_type(String peerpay_type) {
        this.peerpay_type = peerpay_type;
    }
}

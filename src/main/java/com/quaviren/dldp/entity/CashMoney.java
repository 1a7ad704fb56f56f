/*
 * Holds an int err_code, which reads 0 unless set, and an err_msg String, with no rule here tying
 * a code to a message.
 */
package com.quaviren.dldp.entity;

public class CashMoney {

    private int err_code;
    private String err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}

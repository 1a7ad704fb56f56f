/*
 * Holds one coin name inside a nested err_msg object. The outer class only carries the ErrMsgBean
 * reference, which stays null until setErr_msg is called.
 */
package com.quaviren.dldp.entity;

public class CoinTab {

    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private String coin_name;

        public String getCoin_name() {
            return coin_name;
        }

        public void setCoin_name(String coin_name) {
            this.coin_name = coin_name;
        }
    }
}

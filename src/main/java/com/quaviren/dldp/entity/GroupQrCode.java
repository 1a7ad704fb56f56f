/*
 * Wraps three store strings, store_logo, store_name and code_url, in an ErrMsgBean held under
 * err_msg. Callers read them via getErr_msg() and must check it for null first.
 */
package com.quaviren.dldp.entity;

public class GroupQrCode {

    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * Static nested class, so it can be built without an outer GroupQrCode instance.
     */
    public static class ErrMsgBean {

        private String store_logo;
        private String store_name;
        private String code_url;

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }
    }
}

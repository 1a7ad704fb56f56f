/*
 * Holds a reply whose err_msg is a list of entries, each with a quaviren_id and a name, through
 * plain getters and setters and no logic of its own.
 */
package com.quaviren.dldp.activity.zcvedio.bean;

import java.util.List;

public class PhysicalListBean {

    private List<ErrMsgBean> err_msg;

    public List<ErrMsgBean> getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(List<ErrMsgBean> err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private String quaviren_id;
        private String name;

        public String getQuaviren_id() {
            return quaviren_id;
        }

        public void setQuaviren_id(String quaviren_id) {
            this.quaviren_id = quaviren_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Plain data holder for a response whose err_msg is a list of entries, each with a name and a
 * content string. It is read and filled through simple getters and setters.
 */
package com.quaviren.dldp.model;

import java.util.List;

public class AgreementModel {

    private List<ErrMsgBean> err_msg;

    public List<ErrMsgBean> getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(List<ErrMsgBean> err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

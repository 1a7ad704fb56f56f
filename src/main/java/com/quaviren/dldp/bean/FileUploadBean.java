/*
 * Holds the result of a file upload, where the uploaded file's URL sits inside the err_msg object
 * rather than at the top level.
 */
package com.quaviren.dldp.bean;

public class FileUploadBean {

    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

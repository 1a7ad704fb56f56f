/*
 * Wraps one ErrMsgBean, held in err_msg, whose five show_ strings are the actual settings; the
 * outer class adds nothing beyond that nesting.
 */
package com.quaviren.dldp.entity;

public class SocialConfigBean {

    /**
     * Null until set, so reading a setting as getErr_msg().getShow_like() throws
     * NullPointerException on a fresh instance.
     */
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * Static nested, so it can be built with new SocialConfigBean.ErrMsgBean() without an outer
     * instance; each show_ field is a String, and no fixed set of values is enforced.
     */
    public static class ErrMsgBean {

        private String show_view;
        private String show_addtime;
        private String show_like;
        private String show_comment;
        private String show_fber;

        public String getShow_view() {
            return show_view;
        }

        public void setShow_view(String show_view) {
            this.show_view = show_view;
        }

        public String getShow_addtime() {
            return show_addtime;
        }

        public void setShow_addtime(String show_addtime) {
            this.show_addtime = show_addtime;
        }

        public String getShow_like() {
            return show_like;
        }

        public void setShow_like(String show_like) {
            this.show_like = show_like;
        }

        public String getShow_comment() {
            return show_comment;
        }

        public void setShow_comment(String show_comment) {
            this.show_comment = show_comment;
        }

        public String getShow_fber() {
            return show_fber;
        }

        public void setShow_fber(String show_fber) {
            this.show_fber = show_fber;
        }
    }
}

/*
 * Wraps a like state in a nested err_msg object. islike is an int that reads 0 until it is set,
 * while the like count likenum is kept as text.
 */
package com.quaviren.dldp.entity;

public class CommentLikeBean {

    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * Static nested, so an instance can be created without an outer CommentLikeBean.
     */
    public static class ErrMsgBean {

        private int islike;
        private String likenum;

        public int getIslike() {
            return islike;
        }

        public void setIslike(int islike) {
            this.islike = islike;
        }

        public String getLikenum() {
            return likenum;
        }

        public void setLikenum(String likenum) {
            this.likenum = likenum;
        }
    }
}

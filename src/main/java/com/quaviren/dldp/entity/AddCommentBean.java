/*
 * Wraps a list of comment records under the err_msg field. Each ErrMsgBean carries the record's
 * two ids, the author's nickname, the text, the add time, a like count and a per-viewer like flag,
 * all as Strings.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class AddCommentBean {

    /**
     * The list is null until set, so a caller iterating it must check for null as well as for an
     * empty list.
     */
    private List<ErrMsgBean> err_msg;

    public List<ErrMsgBean> getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(List<ErrMsgBean> err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private String id;
        private String society_id;
        private String nickname;
        private String content;
        private String addtime;
        /**
         * likenum is text, so showing it needs no parsing but changing it locally does; for
         * example, Integer.parseInt("4") + 1 gives 5.
         */
        private String likenum;
        /**
         * ismylike is a String flag rather than a boolean, so compare it with equals against the
         * expected text.
         */
        private String ismylike;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSociety_id() {
            return society_id;
        }

        public void setSociety_id(String society_id) {
            this.society_id = society_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getLikenum() {
            return likenum;
        }

        public void setLikenum(String likenum) {
            this.likenum = likenum;
        }

        public String getIsmylike() {
            return ismylike;
        }

        public void setIsmylike(String ismylike) {
            this.ismylike = ismylike;
        }
    }
}

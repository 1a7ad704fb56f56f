/*
 * Holds one page of comments: a next_page flag and a list of ListBean entries. Each entry has an
 * id, society_id, nickname, content and addtime as Strings, plus a likenum String and an ismylike
 * int. Nothing here pages, counts or checks values, so unset Strings and the list read as null.
 */
package com.quaviren.dldp.entity.society;

import java.util.List;

public class SocietyCommentBean {

    /**
     * next_page is a primitive boolean, so isNext_page() returns false until the setter is called.
     */
    private boolean next_page;
    private List<ListBean> list;

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String society_id;
        private String nickname;
        private String content;
        private String addtime;
        /**
         * likenum is a String and ismylike is an int, each changed by its own setter. The bean
         * keeps no link between them, so changing one leaves the other as it was.
         */
        private String likenum;
        private int ismylike;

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

        public int getIsmylike() {
            return ismylike;
        }

        public void setIsmylike(int ismylike) {
            this.ismylike = ismylike;
        }
    }
}

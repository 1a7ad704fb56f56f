/*
 * Holds one page of live entries: list holds the entries and next_page tells whether a further
 * page exists. Each ListBean carries display strings, an int status and a list of LiveProductBean
 * entries that each hold one image string. next_page is a primitive boolean, so it reads false
 * when never set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class LiveList {

    /**
     * Null until set; an unset list and an empty one are different cases for callers.
     */
    private List<ListBean> list;
    private boolean next_page;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    /**
     * Counts such as view_num, like_num, advance_total and show_products_count are Strings, so
     * they must be parsed before any arithmetic, and parsing can fail on non-numeric text.
     */
    public static class ListBean {

        /**
         * is_advance is text here while status is an int. NewLiveList stores the same-named fields
         * with other types (int is_advance, String status), so values can't move between the two
         * classes without converting.
         */
        private String is_advance;
        private int status;
        private String cover_img;
        private String avatar;
        private String view_num;
        private String like_num;
        private String title;
        private String nickname;
        private String advance_total;
        private String show_products_count;
        /**
         * Stored by reference and null until set, so check it before reading images.
         */
        private List<LiveProductBean> live_product;
        private String id;

        public String getIs_advance() {
            return is_advance;
        }

        public void setIs_advance(String is_advance) {
            this.is_advance = is_advance;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAdvance_total() {
            return advance_total;
        }

        public void setAdvance_total(String advance_total) {
            this.advance_total = advance_total;
        }

        public String getShow_products_count() {
            return show_products_count;
        }

        public void setShow_products_count(String show_products_count) {
            this.show_products_count = show_products_count;
        }

        public List<LiveProductBean> getLive_product() {
            return live_product;
        }

        public void setLive_product(List<LiveProductBean> live_product) {
            this.live_product = live_product;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Each entry carries only an image string.
         */
        public static class LiveProductBean {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}

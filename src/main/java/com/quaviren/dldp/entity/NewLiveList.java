/*
 * Holds one page of live entries wrapped in err_msg: ErrMsgBean has a next_page flag and a list of
 * ListBean entries. Each entry carries display strings, int like_num and is_advance, a list of
 * product images, a list of replay file sources, and ids for the entry and its anchor. Reading any
 * entry requires getErr_msg() and getList() to be non-null first, since nothing here fills
 * defaults.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class NewLiveList {

    /**
     * Null until set; the whole payload sits under this one field.
     */
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        /**
         * Primitive boolean, so it reads false when never set.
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

        /**
         * Compared with LiveList.ListBean, status is a String here, and like_num and is_advance
         * are ints, the reverse of the types used there. Code moving values between the two must
         * parse or format each of these three.
         */
        public static class ListBean {

            private String cover_img;
            /**
             * status is text here, so tests compare strings, not ints.
             */
            private String status;
            private String view_num;
            private String avatar;
            private String title;
            private String nickname;
            private String advance_total;
            /**
             * An int that defaults to 0 when never set.
             */
            private int like_num;
            private List<LiveProductBean> live_product;
            private String show_products_count;
            private int is_advance;
            /**
             * Each RecordReplayBean holds one filesrc string. The list may be null or empty, so
             * check it before reading its first element.
             */
            private List<RecordReplayBean> record_replay;
            private String id;
            /**
             * anchor_id is a separate string from id; nothing here links or checks the two.
             */
            private String anchor_id;
            /**
             * is_subscribe is a String, not a boolean, so flag tests must compare text.
             */
            private String is_subscribe;

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getView_num() {
                return view_num;
            }

            public void setView_num(String view_num) {
                this.view_num = view_num;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public List<LiveProductBean> getLive_product() {
                return live_product;
            }

            public void setLive_product(List<LiveProductBean> live_product) {
                this.live_product = live_product;
            }

            public String getShow_products_count() {
                return show_products_count;
            }

            public void setShow_products_count(String show_products_count) {
                this.show_products_count = show_products_count;
            }

            public int getIs_advance() {
                return is_advance;
            }

            public void setIs_advance(int is_advance) {
                this.is_advance = is_advance;
            }

            public List<RecordReplayBean> getRecord_replay() {
                return record_replay;
            }

            public void setRecord_replay(List<RecordReplayBean> record_replay) {
                this.record_replay = record_replay;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAnchor_id() {
                return anchor_id;
            }

            public void setAnchor_id(String anchor_id) {
                this.anchor_id = anchor_id;
            }

            public String getIs_subscribe() {
                return is_subscribe;
            }

            public void setIs_subscribe(String is_subscribe) {
                this.is_subscribe = is_subscribe;
            }

            /**
             * A separate type from LiveList.ListBean.LiveProductBean even though both hold one
             * image string, so instances of one can't be used where the other is expected.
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

            /**
             * Holds one filesrc string per replay entry, null until set.
             */
            public static class RecordReplayBean {

                private String filesrc;

                public String getFilesrc() {
                    return filesrc;
                }

                public void setFilesrc(String filesrc) {
                    this.filesrc = filesrc;
                }
            }
        }
    }
}

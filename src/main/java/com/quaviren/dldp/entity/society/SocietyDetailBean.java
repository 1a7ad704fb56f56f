/*
 * Groups a list of InfoBean entries, a UserinfoBean and four flags into one mutable object. Each
 * InfoBean keeps its text, counters and show_ settings as Strings, plus a liked int and three
 * nested lists of FilesBean, TalkTagBean and GoodsListBean. The flags mix types: iscomment and
 * is_close_down are Strings while subscribe_btn and is_subscribe are ints, so a check compares
 * text for the first pair and numbers for the second. Getters return stored references unchanged,
 * and nothing validates or derives values.
 */
package com.quaviren.dldp.entity.society;

import java.util.List;

public class SocietyDetailBean {

    /**
     * info is a list, so reading a single entry with get(0) throws IndexOutOfBoundsException when
     * the list is empty and NullPointerException when it was never set.
     */
    private List<InfoBean> info;
    private UserinfoBean userinfo;
    /**
     * iscomment and is_close_down are Strings, so null, empty text and a value like "0" are three
     * distinct states to a caller.
     */
    private String iscomment;
    private String is_close_down;
    /**
     * subscribe_btn and is_subscribe are primitive ints, so an unset value reads 0 and cannot be
     * told apart from a 0 that was set.
     */
    private int subscribe_btn;
    private int is_subscribe;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public String getIscomment() {
        return iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    public String getIs_close_down() {
        return is_close_down;
    }

    public void setIs_close_down(String is_close_down) {
        this.is_close_down = is_close_down;
    }

    public int getSubscribe_btn() {
        return subscribe_btn;
    }

    public void setSubscribe_btn(int subscribe_btn) {
        this.subscribe_btn = subscribe_btn;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public static class InfoBean {

        private String id;
        /**
         * uid is stored beside fbname and fbtximg with no link between them. Each setter changes
         * one field only.
         */
        private String uid;
        private String society_type;
        private String title;
        private String content;
        private String fbname;
        private String fbtximg;
        private String addtime;
        /**
         * view_num, like_num, comment_total and share_num are Strings, so a share_num of "7" must
         * go through Integer.parseInt to give 7 before adding. Empty text throws
         * NumberFormatException.
         */
        private String view_num;
        private String like_num;
        private String comment_total;
        private String share_num;
        /**
         * show_view, show_like and show_addtime are Strings stored next to view_num, like_num and
         * addtime, and nothing here applies them to those fields.
         */
        private String show_view;
        private String show_like;
        private String show_addtime;
        /**
         * liked is an int that reads 0 until set, and it changes independently of like_num.
         */
        private int liked;
        /**
         * The three lists are kept exactly as passed, so each may be null, empty or shared with
         * the caller that set it.
         */
        private List<FilesBean> files;
        private List<TalkTagBean> talktag;
        private List<GoodsListBean> goods_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSociety_type() {
            return society_type;
        }

        public void setSociety_type(String society_type) {
            this.society_type = society_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFbname() {
            return fbname;
        }

        public void setFbname(String fbname) {
            this.fbname = fbname;
        }

        public String getFbtximg() {
            return fbtximg;
        }

        public void setFbtximg(String fbtximg) {
            this.fbtximg = fbtximg;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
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

        public String getComment_total() {
            return comment_total;
        }

        public void setComment_total(String comment_total) {
            this.comment_total = comment_total;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getShow_view() {
            return show_view;
        }

        public void setShow_view(String show_view) {
            this.show_view = show_view;
        }

        public String getShow_like() {
            return show_like;
        }

        public void setShow_like(String show_like) {
            this.show_like = show_like;
        }

        public String getShow_addtime() {
            return show_addtime;
        }

        public void setShow_addtime(String show_addtime) {
            this.show_addtime = show_addtime;
        }

        public int getLiked() {
            return liked;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public List<TalkTagBean> getTalktag() {
            return talktag;
        }

        public void setTalktag(List<TalkTagBean> talktag) {
            this.talktag = talktag;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * This FilesBean holds only file_path and thumb, unlike ZcPostBean.FilesBean, which also
         * has type and video_thumb. The two nested classes are distinct types and cannot be
         * assigned to each other.
         */
        public static class FilesBean {

            private String file_path;
            private String thumb;

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * Pairs a tid with a talkname. Duplicate tids in talktag are stored without any check.
         */
        public static class TalkTagBean {

            private String tid;
            private String talkname;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getTalkname() {
                return talkname;
            }

            public void setTalkname(String talkname) {
                this.talkname = talkname;
            }
        }

        /**
         * price is a String, so "19.90" stays text. Double.parseDouble gives 19.9, and no rounding
         * or currency handling is done in this class.
         */
        public static class GoodsListBean {

            private String product_id;
            private String name;
            private String image;
            private String price;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * Holds only an avatar String, so userinfo carries no name or id of its own. Each InfoBean
     * keeps its own uid and fbname instead.
     */
    public static class UserinfoBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}

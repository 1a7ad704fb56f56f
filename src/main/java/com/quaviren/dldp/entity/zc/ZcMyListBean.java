/*
 * Holds a list of entries. Each entry has text fields (id, title, content, filetype,
 * user_toptime), three counts stored as strings, an int liked, a month/day pair in DatetimeBean,
 * and a list of FilesBean that each pair a file_path with a thumb. Every type here is a plain
 * holder with getters and setters and does no checks or conversion. Any field that is never set
 * stays null, or 0 for liked.
 */
package com.quaviren.dldp.entity.zc;

import java.util.List;

public class ZcMyListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String content;
        private String filetype;
        private String user_toptime;
        /**
         * like_num, comment_total and share_num are strings, so any arithmetic on them first needs
         * a parse, and that parse fails on text that is not a number.
         */
        private String like_num;
        private String comment_total;
        private String share_num;
        /**
         * Stored as an int, not a boolean; this class gives its values no meaning and defaults it
         * to 0.
         */
        private int liked;
        /**
         * datetime and files stay null until set, so callers must check them before reading month
         * or day or iterating files.
         */
        private DatetimeBean datetime;
        private List<FilesBean> files;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getFiletype() {
            return filetype;
        }

        public void setFiletype(String filetype) {
            this.filetype = filetype;
        }

        public String getUser_toptime() {
            return user_toptime;
        }

        public void setUser_toptime(String user_toptime) {
            this.user_toptime = user_toptime;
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

        public int getLiked() {
            return liked;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public DatetimeBean getDatetime() {
            return datetime;
        }

        public void setDatetime(DatetimeBean datetime) {
            this.datetime = datetime;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        /**
         * Keeps month and day as two separate strings, with no year and no check that they form a
         * valid date.
         */
        public static class DatetimeBean {

            private String month;
            private String day;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }

        /**
         * Pairs a file_path with a thumb string; neither value is checked or resolved here.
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
    }
}

/*
 * Holds one post's title, content, author strings, counters, a liked flag and a list of attached
 * file beans, all as mutable fields with no logic. String and list references are kept exactly as
 * passed, so unset ones read as null.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ZcPostBean {

    private String id;
    private String title;
    private String content;
    private String fbname;
    private String fbtximg;
    private String addtime;
    /**
     * view_num, comment_total and like_num are Strings. Raising a count means parse, add and set
     * back: "9" parses to 9, plus one is 10, stored as "10". The bean does none of that itself.
     */
    private String view_num;
    private String comment_total;
    private String like_num;
    /**
     * liked is an int that reads 0 until set. No code here ties it to like_num, so changing one
     * leaves the other as it was.
     */
    private int liked;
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

    public String getComment_total() {
        return comment_total;
    }

    public void setComment_total(String comment_total) {
        this.comment_total = comment_total;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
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

    /**
     * Each file entry keeps type, file_path, thumb and video_thumb as independent Strings. Any
     * choice between thumb and video_thumb based on type is made outside this class.
     */
    public static class FilesBean {

        private String type;
        private String file_path;
        private String thumb;
        private String video_thumb;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public String getVideo_thumb() {
            return video_thumb;
        }

        public void setVideo_thumb(String video_thumb) {
            this.video_thumb = video_thumb;
        }
    }
}

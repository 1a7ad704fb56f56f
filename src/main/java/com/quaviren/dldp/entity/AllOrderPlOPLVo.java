/*
 * Describes one product entry with two id fields, an image, a status String and a list of
 * TagListBean tag_id/value pairs.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class AllOrderPlOPLVo {

    /**
     * product_id and pid are separate fields with separate setters; setting one leaves the other
     * unchanged.
     */
    private String product_id;
    private String pid;
    private String image;
    private String status;
    private List<TagListBean> tag_list;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TagListBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TagListBean> tag_list) {
        this.tag_list = tag_list;
    }

    /**
     * Each tag is a tag_id and value pair, both Strings. A list with two tags sharing a tag_id
     * keeps both, because nothing here merges duplicates.
     */
    public static class TagListBean {

        private String tag_id;
        private String value;

        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

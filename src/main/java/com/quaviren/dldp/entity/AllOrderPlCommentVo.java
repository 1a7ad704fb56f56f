/*
 * Holds one comment's text, its dateline and a list of attachment Strings.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class AllOrderPlCommentVo {

    private String content;
    private String dateline;
    /**
     * The list is null until set and may be empty after, so check both before reading element 0.
     */
    private List<String> attachment_list;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public List<String> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<String> attachment_list) {
        this.attachment_list = attachment_list;
    }
}

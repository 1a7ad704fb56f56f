/*
 * Holds one comment: nickname, avatar, date, score and content as Strings, plus a list of
 * attachment entries that each hold one file value.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ProductCommentListConmentListVo {
    private String nickname;
    private String avatar;
    private String date;
    /**
     * score is text, so sort or average only after parsing. As strings, "10" sorts before "9".
     */
    private String score;
    private String content;
    /**
     * Reads null rather than an empty list when never set, so check it before iterating.
     */
    private List<ProductCommentListConmentListattAchmentListVo> attachment_list;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ProductCommentListConmentListattAchmentListVo> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<ProductCommentListConmentListattAchmentListVo> attachment_list) {
        this.attachment_list = attachment_list;
    }
}

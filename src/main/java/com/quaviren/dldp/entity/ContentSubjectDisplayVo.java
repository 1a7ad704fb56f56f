/*
 * Holds the subject display block: a list of ContentSubjectGroupListVo groups and a next_update
 * value. next_update is kept as text with no date parsing, and the group list is null until set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentSubjectDisplayVo {

    private List<ContentSubjectGroupListVo> subject_group_list;
    private String next_update;

    public List<ContentSubjectGroupListVo> getSubject_group_list() {
        return subject_group_list;
    }

    public void setSubject_group_list(List<ContentSubjectGroupListVo> subject_group_list) {
        this.subject_group_list = subject_group_list;
    }

    public String getNext_update() {
        return next_update;
    }

    public void setNext_update(String next_update) {
        this.next_update = next_update;
    }
}

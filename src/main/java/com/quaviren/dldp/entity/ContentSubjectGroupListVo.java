/*
 * Groups subjects under a date string, holding them as a list of ContentSubjectListVo. The date is
 * not parsed, and the list is stored as passed.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentSubjectGroupListVo {

    private String date;
    private List<ContentSubjectListVo> subject_list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ContentSubjectListVo> getSubject_list() {
        return subject_list;
    }

    public void setSubject_list(List<ContentSubjectListVo> subject_list) {
        this.subject_list = subject_list;
    }
}

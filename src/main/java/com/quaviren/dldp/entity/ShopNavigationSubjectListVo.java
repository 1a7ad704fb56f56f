/*
 * Describes one subject entry with subject_id, name, pic, dz_count and is_dianzan, all stored as
 * strings.
 */
package com.quaviren.dldp.entity;

public class ShopNavigationSubjectListVo {

    private String subject_id;
    private String name;
    private String pic;
    /**
     * Held as text, so changing it, for instance from 5 to 6, means parsing, incrementing and
     * writing a new string back through setDz_count; is_dianzan is not tied to it.
     */
    private String dz_count;
    private String is_dianzan;

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDz_count() {
        return dz_count;
    }

    public void setDz_count(String dz_count) {
        this.dz_count = dz_count;
    }

    public String getIs_dianzan() {
        return is_dianzan;
    }

    public void setIs_dianzan(String is_dianzan) {
        this.is_dianzan = is_dianzan;
    }
}

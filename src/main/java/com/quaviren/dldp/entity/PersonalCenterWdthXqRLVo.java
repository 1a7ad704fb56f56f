/*
 * Holds three Strings, a return id, a dateline and a status text. Unlike PersonalCenterWdthRLVo,
 * which also has a status, it carries no status code beside the text.
 */
package com.quaviren.dldp.entity;

public class PersonalCenterWdthXqRLVo {
    private String return_id;
    private String dateline;
    private String status_txt;

    public String getReturn_id() {
        return return_id;
    }

    public void setReturn_id(String return_id) {
        this.return_id = return_id;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }
}

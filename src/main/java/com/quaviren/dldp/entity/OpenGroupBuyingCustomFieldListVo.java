/*
 * Holds a field's name and type plus editContent, the only camelCase field; all three are Strings
 * that stay null until set.
 */
package com.quaviren.dldp.entity;

public class OpenGroupBuyingCustomFieldListVo {

    private String field_name;
    private String field_type;
    /**
     * Independent of field_type; no check ties the content to the type.
     */
    private String editContent;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }
}

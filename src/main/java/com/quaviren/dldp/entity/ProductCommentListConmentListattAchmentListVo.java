/*
 * Wraps a single file String for one comment attachment.
 */
package com.quaviren.dldp.entity;

public class ProductCommentListConmentListattAchmentListVo {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}

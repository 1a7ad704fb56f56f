/*
 * Describes an image-ad block as a field_type string plus a nested ContentBean that holds the
 * block's layout settings and its list of nav entries. ContentBean starts with fixed defaults for
 * border radius, display style and max height, and these stay in place for any value that is never
 * set. fillType and nav_list start null.
 */
package com.quaviren.dldp.entity.home;

import com.quaviren.dldp.entity.ContentImageAdNavListVo;

import java.util.List;

public class ImageAd2 {

    private String field_type;
    private ContentBean content;

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String fillType;
        private double borderRadius = 0;
        /**
         * Defaults to 3 whenever setDisplayStyle is never called. Unlike fillType, this value is
         * never left unset.
         */
        private int displayStyle = 3;
        /**
         * Defaults to 0 when no height is supplied.
         */
        private int max_height = 0;

        /**
         * Stays null until set. The getter returns the same list reference the setter received,
         * with no copy made here.
         */
        private List<ContentImageAdNavListVo> nav_list;

        public String getFillType() {
            return fillType;
        }

        public void setFillType(String fillType) {
            this.fillType = fillType;
        }

        public double getBorderRadius() {
            return borderRadius;
        }

        public void setBorderRadius(double borderRadius) {
            this.borderRadius = borderRadius;
        }

        public int getDisplayStyle() {
            return displayStyle;
        }

        public void setDisplayStyle(int displayStyle) {
            this.displayStyle = displayStyle;
        }

        public int getMax_height() {
            return max_height;
        }

        public void setMax_height(int max_height) {
            this.max_height = max_height;
        }

        public List<ContentImageAdNavListVo> getNav_list() {
            return nav_list;
        }

        public void setNav_list(List<ContentImageAdNavListVo> nav_list) {
            this.nav_list = nav_list;
        }
    }
}

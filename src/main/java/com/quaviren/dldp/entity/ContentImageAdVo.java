/*
 * Describes an image-ad block as a list of ContentImageAdNavListVo entries plus its image_type,
 * image_size and maximum width and height.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ContentImageAdVo {

    private List<ContentImageAdNavListVo> nav_list;
    private String image_type;
    private String image_size;
    /**
     * The maximum sizes are text, while each entry's width and height are ints. A caller sizing
     * entries against these limits has to parse them first, and a null or non-numeric value is not
     * caught here.
     */
    private String max_width;
    private String max_height;

    public List<ContentImageAdNavListVo> getNav_list() {
        return nav_list;
    }

    public void setNav_list(List<ContentImageAdNavListVo> nav_list) {
        this.nav_list = nav_list;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getImage_size() {
        return image_size;
    }

    public void setImage_size(String image_size) {
        this.image_size = image_size;
    }

    public String getMax_width() {
        return max_width;
    }

    public void setMax_width(String max_width) {
        this.max_width = max_width;
    }

    public String getMax_height() {
        return max_height;
    }

    public void setMax_height(String max_height) {
        this.max_height = max_height;
    }
}

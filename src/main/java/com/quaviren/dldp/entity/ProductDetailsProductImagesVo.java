/*
 * Wraps one image String; ProductDetailsProductVo keeps a list of these.
 */
package com.quaviren.dldp.entity;

public class ProductDetailsProductImagesVo {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

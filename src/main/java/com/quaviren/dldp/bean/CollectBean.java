/*
 * Holds one page of a paged product list: a flag saying whether another page exists, plus the
 * products of this page, each with id, name, image and price as strings.
 */
package com.quaviren.dldp.bean;

import java.io.Serializable;
import java.util.List;

public class CollectBean {

    private boolean next_page;
    private List<ProductListBean> product_list;

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    /**
     * Only the nested product type is Serializable, so a single product can travel in an Intent
     * extra or Bundle while the outer page bean cannot.
     */
    public static class ProductListBean implements Serializable {

        private String product_id;
        private String name;
        private String image;
        /**
         * Price is kept as text as received, so any arithmetic on it needs parsing first.
         */
        private String price;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}

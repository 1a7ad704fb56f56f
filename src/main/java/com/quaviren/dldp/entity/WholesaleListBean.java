/*
 * Groups a WholesaleStoreBean, a list of ProductListBean and a next_page flag into one mutable
 * holder. The nested store bean stores four Strings. Nothing here loads, pages or checks data.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class WholesaleListBean {

    private WholesaleStoreBean wholesale_store;
    /**
     * The list is stored and returned as the same reference, so it may be null or empty, and edits
     * made through the returned list show up here.
     */
    private List<ProductListBean> product_list;
    /**
     * next_page is a primitive boolean, so isNext_page() returns false on an object whose flag was
     * never set.
     */
    private boolean next_page;

    public WholesaleStoreBean getWholesale_store() {
        return wholesale_store;
    }

    public void setWholesale_store(WholesaleStoreBean wholesale_store) {
        this.wholesale_store = wholesale_store;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public static class WholesaleStoreBean {

        private String name;
        private String logo;
        private String tel;
        private String intro;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}

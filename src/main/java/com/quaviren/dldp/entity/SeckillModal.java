/*
 * Gathers the data for one seckill product in a single object: product info, an image list,
 * property and SKU lists, seckill pricing, a quantity string, order info and an is_start status
 * code. Three static nested types hold the product, seckill and order parts, while
 * PropertyListBean, SkuListBean and ContentImageAdNavListVo come from the same package. All fields
 * are mutable and start as null, or 0 for the int fields, until set.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class SeckillModal {

    private ProductInfoBean productInfo;
    private List<ContentImageAdNavListVo> product_imgs;
    private List<PropertyListBean> property_list;
    /**
     * Each sku_list entry carries its own properties string, and nothing here ties those entries
     * to property_list, so matching an SKU to chosen property values is done outside this class.
     */
    private List<SkuListBean> sku_list;
    private SeckillInfoBean seckillInfo;
    /**
     * Held as text, so a numeric stock check needs a parse step that can fail on empty or
     * non-numeric content.
     */
    private String quantity;
    private OrderInfoBean order_info;
    // 1: not started, 2: ended, 3: closed
    private int is_start;

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public List<ContentImageAdNavListVo> getProduct_imgs() {
        return product_imgs;
    }

    public void setProduct_imgs(List<ContentImageAdNavListVo> product_imgs) {
        this.product_imgs = product_imgs;
    }

    public List<PropertyListBean> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<PropertyListBean> property_list) {
        this.property_list = property_list;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public SeckillInfoBean getSeckillInfo() {
        return seckillInfo;
    }

    public void setSeckillInfo(SeckillInfoBean seckillInfo) {
        this.seckillInfo = seckillInfo;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    /**
     * Returns 0 when the field was never set, and 0 is none of the three codes listed on the
     * field.
     */
    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public static class ProductInfoBean {

        private String product_id;
        private String name;
        private String image;
        private String price;
        private String info;
        /**
         * An int here, while ShopSearchProductListVo keeps its is_self_support as a String, so
         * copying between the two types needs an explicit conversion such as Integer.parseInt.
         */
        private int is_self_support;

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

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getIs_self_support() {
            return is_self_support;
        }

        public void setIs_self_support(int is_self_support) {
            this.is_self_support = is_self_support;
        }
    }

    public static class SeckillInfoBean {

        private String name;
        private String seckill_price;
        // Unix time in seconds
        private String end_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        /**
         * Returns the raw seconds string. To get the time left, parse it as a long and subtract
         * System.currentTimeMillis() / 1000; for example, an end of 1000 at a current 940 leaves
         * 60 seconds.
         */
        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    public static class OrderInfoBean {

        /**
         * The only order field kept. Because order_info stays null until setOrder_info runs,
         * getOrder_info().getOrder_no() throws NullPointerException on an object whose order info
         * was never set.
         */
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}

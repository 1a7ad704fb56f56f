/*
 * Holds one SubjectBean header with a name, pic and desc, plus a list of
 * SpecialNavigationDetailsProductListVo products.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class SpecialNavigationDetailsVo {

    /**
     * subject and product_list are set independently, so one can be present while the other is
     * still null.
     */
    private SubjectBean subject;
    private List<SpecialNavigationDetailsProductListVo> product_list;

    public SubjectBean getSubject() {
        return subject;
    }

    public void setSubject(SubjectBean subject) {
        this.subject = subject;
    }

    public List<SpecialNavigationDetailsProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<SpecialNavigationDetailsProductListVo> product_list) {
        this.product_list = product_list;
    }

    /**
     * Static nested, so outside code can create it with new
     * SpecialNavigationDetailsVo.SubjectBean() and pass it to setSubject.
     */
    public static class SubjectBean {

        private String name;
        private String pic;
        private String desc;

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}

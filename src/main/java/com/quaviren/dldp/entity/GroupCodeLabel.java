/*
 * Wraps a list of labels under err_msg: the outer object holds an ErrMsgBean, which holds
 * lable_list, whose entries each carry a name and an id string. Reaching a label needs err_msg and
 * lable_list to be non-null first.
 */
package com.quaviren.dldp.entity;

import java.io.Serializable;
import java.util.List;

public class GroupCodeLabel {

    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private List<LableListBean> lable_list;

        public List<LableListBean> getLable_list() {
            return lable_list;
        }

        public void setLable_list(List<LableListBean> lable_list) {
            this.lable_list = lable_list;
        }

        /**
         * Only this innermost class implements Serializable, so single labels can go through Java
         * serialization without the outer wrappers.
         */
        public static class LableListBean implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}

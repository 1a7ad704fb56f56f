/*
 * Wraps an err_msg bean that holds a list of ListBean elements. ListBean declares no members, so
 * each element carries no state of its own.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class WithdrawDetail {

    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
        }
    }
}

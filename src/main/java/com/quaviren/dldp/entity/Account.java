/*
 * Plain holder that mirrors a nested shape, err_msg: {next_page, list: [{title, coin, add_time}]},
 * with the field names in snake case as written. It has no logic beyond getters and setters.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class Account {

    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        /**
         * A primitive, so it reads false until set.
         */
        private boolean next_page;
        /**
         * Null until set, rather than an empty list.
         */
        private List<ListBean> list;

        public boolean isNext_page() {
            return next_page;
        }

        public void setNext_page(boolean next_page) {
            this.next_page = next_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * coin and add_time are kept as text; no number or date parsing happens here.
             */
            private String coin;
            private String add_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}

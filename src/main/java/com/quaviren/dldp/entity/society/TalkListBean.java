/*
 * Holds a page count and a list of entries, where each entry is a tid, a talkname and a choise
 * flag. The class has only plain getters and setters, and nothing in it checks or fills the
 * fields. Until setList is called, list stays null and total_page stays 0, so callers must check
 * list before they iterate it.
 */
package com.quaviren.dldp.entity.society;

import java.util.List;

public class TalkListBean {

    private int total_page;
    private List<ListBean> list;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so an entry can be created without an enclosing TalkListBean instance.
     */
    public static class ListBean {

        private String tid;
        private String talkname;
        /**
         * A new entry starts with choise false; only setChoise changes it.
         */
        private boolean choise;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTalkname() {
            return talkname;
        }

        public void setTalkname(String talkname) {
            this.talkname = talkname;
        }

        public boolean isChoise() {
            return choise;
        }

        public void setChoise(boolean choise) {
            this.choise = choise;
        }
    }
}

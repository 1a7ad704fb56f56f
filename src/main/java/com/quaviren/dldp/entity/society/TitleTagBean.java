/*
 * Holds a list of entries, each made of a titleid, a tagtitle and a choise flag. The class has
 * only getters and setters and no checks, so list stays null until setList is called.
 */
package com.quaviren.dldp.entity.society;

import java.util.List;

public class TitleTagBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built without an outer TitleTagBean instance.
     */
    public static class ListBean {

        private String titleid;
        private String tagtitle;
        /**
         * A new entry starts with choise false; only setChoise changes it.
         */
        private boolean choise;

        public String getTitleid() {
            return titleid;
        }

        public void setTitleid(String titleid) {
            this.titleid = titleid;
        }

        public String getTagtitle() {
            return tagtitle;
        }

        public void setTagtitle(String tagtitle) {
            this.tagtitle = tagtitle;
        }

        public boolean isChoise() {
            return choise;
        }

        public void setChoise(boolean choise) {
            this.choise = choise;
        }
    }
}

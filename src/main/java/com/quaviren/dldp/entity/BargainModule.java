/*
 * Holds a module's config, made of a display style int and a title, and its list of activities,
 * each a quaviren_id and a name.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class BargainModule {

    private ConfigBean config;
    private List<ActivitiesBean> activities;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public static class ConfigBean {

        /**
         * An int that reads 0 when never set. Nothing in this class maps its values to layouts, so
         * the caller decides what each style number means.
         */
        private int list_display_style;
        private String title;

        public int getList_display_style() {
            return list_display_style;
        }

        public void setList_display_style(int list_display_style) {
            this.list_display_style = list_display_style;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Entries keep the order of the list given to setActivities, and two entries with the same
     * quaviren_id are both kept.
     */
    public static class ActivitiesBean {

        private String quaviren_id;
        private String name;

        public String getQuaviren_id() {
            return quaviren_id;
        }

        public void setQuaviren_id(String quaviren_id) {
            this.quaviren_id = quaviren_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

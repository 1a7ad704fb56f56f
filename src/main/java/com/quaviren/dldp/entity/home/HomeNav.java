/*
 * Holds navigation settings: themeColor and navigatorBarType as Strings, plus a list of
 * NavDataBean entries. Each entry carries text, pagePath, icon, iconActive and an int status. The
 * classes only store values, so any filtering on status or choice between icon and iconActive
 * happens in callers. The store_nav_list reference is returned exactly as it was set, so it may be
 * null.
 */
package com.quaviren.dldp.entity.home;

import java.util.List;

public class HomeNav {

    private String themeColor;
    private String navigatorBarType;
    private List<NavDataBean> store_nav_list;

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getNavigatorBarType() {
        return navigatorBarType;
    }

    public void setNavigatorBarType(String navigatorBarType) {
        this.navigatorBarType = navigatorBarType;
    }

    public List<NavDataBean> getStore_nav_list() {
        return store_nav_list;
    }

    public void setStore_nav_list(List<NavDataBean> store_nav_list) {
        this.store_nav_list = store_nav_list;
    }

    public static class NavDataBean {

        private String text;
        private String pagePath;
        private String icon;
        /**
         * iconActive has no fallback to icon, so when it is never set it stays null rather than
         * taking icon's value.
         */
        private String iconActive;
        // 1: shown as a bottom tab, other values: hidden
        private int status;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPagePath() {
            return pagePath;
        }

        public void setPagePath(String pagePath) {
            this.pagePath = pagePath;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconActive() {
            return iconActive;
        }

        public void setIconActive(String iconActive) {
            this.iconActive = iconActive;
        }

        /**
         * Returns the raw int. A status that was never set reads 0, which the rule on the field
         * places in the hidden case.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

/*
 * Holds one presale module's settings: a field type string, a ConfigBean of display options, and a
 * list of PresaleInfoBean entries. Both classes are plain holders whose methods only read or write
 * a field, so callers fill them through setters and read them back with no required order; config
 * and activities remain null until supplied.
 */
package com.quaviren.dldp.entity;

import java.util.List;

/**
 * field_type here and ConfigBean.field_type are separate fields; setting one never updates the
 * other.
 */
public class PresaleModule {
    private String field_type;
    private ConfigBean config;
    private List<PresaleInfoBean> activities;

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<PresaleInfoBean> getActivities() {
        return activities;
    }

    /**
     * Stores the list reference itself, so a caller that modifies the list later also modifies
     * this module's activities.
     */
    public void setActivities(List<PresaleInfoBean> activities) {
        this.activities = activities;
    }

    /**
     * Three int styles start at 1 instead of 0, so an unconfigured ConfigBean reports style 1 for
     * list display, buy button and image fill, while the five boolean show switches start false.
     */
    public static class ConfigBean {

        private int list_display_style = 1;
        private String buy_btn_name;
        private int buy_btn_style = 1;
        /**
         * The boolean getters below use the get prefix (getTime_count_show) rather than is.
         */
        private boolean time_count_show;
        private boolean name_show;
        private boolean remain_sku_show;
        private boolean original_price_show;
        private boolean presale_price_show;
        /**
         * main_image_size_style is a string, while main_image_fill_style next to it is an int.
         */
        private String main_image_size_style;
        private int main_image_fill_style = 1;
        private String title;
        private String price_name;
        private String field_type_name;
        private String field_type;
        /**
         * auto_increate, outsale_hide and finish_hide are strings rather than booleans, so checks
         * against them compare text.
         */
        private String auto_increate;
        private String outsale_hide;
        private String finish_hide;
        private String current_indicate_index;
        /**
         * Only this field uses camelCase, and its accessors keep that exact spelling, unlike the
         * snake_case fields around it.
         */
        private String currentThemeIndex;

        public int getList_display_style() {
            return list_display_style;
        }

        /**
         * Accepts any int; nothing limits the style to a fixed set of codes, and passing 0
         * replaces the starting value of 1.
         */
        public void setList_display_style(int list_display_style) {
            this.list_display_style = list_display_style;
        }

        public String getBuy_btn_name() {
            return buy_btn_name;
        }

        public void setBuy_btn_name(String buy_btn_name) {
            this.buy_btn_name = buy_btn_name;
        }

        public int getBuy_btn_style() {
            return buy_btn_style;
        }

        public void setBuy_btn_style(int buy_btn_style) {
            this.buy_btn_style = buy_btn_style;
        }

        /**
         * Returns false until set, since the field has no initializer.
         */
        public boolean getTime_count_show() {
            return time_count_show;
        }

        public void setTime_count_show(boolean time_count_show) {
            this.time_count_show = time_count_show;
        }

        public boolean getName_show() {
            return name_show;
        }

        public void setName_show(boolean name_show) {
            this.name_show = name_show;
        }

        public boolean getRemain_sku_show() {
            return remain_sku_show;
        }

        public void setRemain_sku_show(boolean remain_sku_show) {
            this.remain_sku_show = remain_sku_show;
        }

        public boolean getOriginal_price_show() {
            return original_price_show;
        }

        public void setOriginal_price_show(boolean original_price_show) {
            this.original_price_show = original_price_show;
        }

        public boolean getPresale_price_show() {
            return presale_price_show;
        }

        public void setPresale_price_show(boolean presale_price_show) {
            this.presale_price_show = presale_price_show;
        }

        public String getMain_image_size_style() {
            return main_image_size_style;
        }

        public void setMain_image_size_style(String main_image_size_style) {
            this.main_image_size_style = main_image_size_style;
        }

        public int getMain_image_fill_style() {
            return main_image_fill_style;
        }

        public void setMain_image_fill_style(int main_image_fill_style) {
            this.main_image_fill_style = main_image_fill_style;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice_name() {
            return price_name;
        }

        public void setPrice_name(String price_name) {
            this.price_name = price_name;
        }

        public String getField_type_name() {
            return field_type_name;
        }

        public void setField_type_name(String field_type_name) {
            this.field_type_name = field_type_name;
        }

        public String getField_type() {
            return field_type;
        }

        /**
         * Writes only this config's copy; the module-level field_type keeps its own value.
         */
        public void setField_type(String field_type) {
            this.field_type = field_type;
        }

        public String getAuto_increate() {
            return auto_increate;
        }

        public void setAuto_increate(String auto_increate) {
            this.auto_increate = auto_increate;
        }

        public String getOutsale_hide() {
            return outsale_hide;
        }

        public void setOutsale_hide(String outsale_hide) {
            this.outsale_hide = outsale_hide;
        }

        public String getFinish_hide() {
            return finish_hide;
        }

        public void setFinish_hide(String finish_hide) {
            this.finish_hide = finish_hide;
        }

        public String getCurrent_indicate_index() {
            return current_indicate_index;
        }

        public void setCurrent_indicate_index(String current_indicate_index) {
            this.current_indicate_index = current_indicate_index;
        }

        /**
         * Returns null until setCurrentThemeIndex is called, and the value is stored as text even
         * though the name suggests an index.
         */
        public String getCurrentThemeIndex() {
            return currentThemeIndex;
        }

        public void setCurrentThemeIndex(String currentThemeIndex) {
            this.currentThemeIndex = currentThemeIndex;
        }
    }
}

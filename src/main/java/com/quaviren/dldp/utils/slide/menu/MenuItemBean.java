/*
 * Holds one product row for the linked group and product lists: the product's name, image and ids,
 * plus the group it belongs to. Only the group id, group title and group index have getters.
 * SlideListLeftAdapter starts a new left row wherever menuSection changes between neighbouring
 * items.
 */
package com.quaviren.dldp.utils.slide.menu;

/**
 * 商品组左右联动列表的一行：一件商品，带所在组的 id、标题（menuTag）和组下标（menuSection）。
 */
public class MenuItemBean {

    private String group_id;
    private String name;
    private String menuTag;
    private int menuSection;
    private String image;
    private String product_id;
    private String store_id;

    public MenuItemBean(String group_id, String name, String menuTag, int menuSection,
                        String image, String product_id, String store_id) {
        this.group_id = group_id;
        this.name = name;
        this.menuTag = menuTag;
        this.menuSection = menuSection;
        this.image = image;
        this.product_id = product_id;
        this.store_id = store_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getMenuTag() {
        return menuTag;
    }

    public int getMenuSection() {
        return menuSection;
    }
}

/*
 * Pairs a page of ShopDetailArticleListVo entries with a next_page string; the list stays null,
 * not empty, until setArticle_list is called, so iterating over it needs a null check.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class ShopDetailArticleMoreVo {

    private List<ShopDetailArticleListVo> article_list;
    private String next_page;

    public List<ShopDetailArticleListVo> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ShopDetailArticleListVo> article_list) {
        this.article_list = article_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}

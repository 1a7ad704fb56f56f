package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout; no
 * registry serves it): the type of a load-more footer.
 */
public interface RefreshFooter {
}

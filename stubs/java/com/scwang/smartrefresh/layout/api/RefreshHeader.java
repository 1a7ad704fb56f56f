package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh.layout; no
 * registry serves it): the type of a refresh header.
 */
public interface RefreshHeader {
}

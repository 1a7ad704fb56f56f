package com.quaviren.dldp.fragment.base;

/**
 * BaseFragment 与宿主 Activity 之间的事件接口
 */
public interface FragmentListener {
}

package com.quaviren.dldp.fragment.base;

/**
 * 宿主 Activity 记录当前显示的 BaseFragment，用于返回键分发
 */
public interface BackHandledInterface {
    void setSelectedFragment(BaseFragment selectedFragment);
}

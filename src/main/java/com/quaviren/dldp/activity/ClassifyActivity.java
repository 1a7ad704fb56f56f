/*
 * Shows the category screen by putting a new ClassifyFragment into fl_classify_container during
 * initData; the GUI and action hooks do nothing.
 */
package com.quaviren.dldp.activity;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.fragment.ClassifyFragment;

/**
 * 商品分类（底部导航没有分类页时打开），内容为 ClassifyFragment
 */
public class ClassifyActivity extends BABaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initGui() {
    }

    @Override
    protected void initData() {
        // replace swaps out any fragment already in the container instead of stacking another on
        // top of it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_classify_container, new ClassifyFragment())
                .commit();
    }

    @Override
    protected void initAction() {
    }
}

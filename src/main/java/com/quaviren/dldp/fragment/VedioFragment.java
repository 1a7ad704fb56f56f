package com.quaviren.dldp.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quaviren.dldp.R;
import com.quaviren.dldp.fragment.base.BaseFragment2;

/**
 * Placeholder page of the community video tab. Tapping the tab in MainActivity opens the video
 * screen (ARouter "/app/zcvedioactivity") directly; when the page is reached by swiping, its button
 * opens the same screen.
 */
public class VedioFragment extends BaseFragment2 {

    @Override
    public int getMianLayout() {
        return R.layout.fragment_vedio;
    }

    @Override
    public void initView() {
        mainView.findViewById(R.id.btn_vedio_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/zcvedioactivity").navigation();
            }
        });
    }
}

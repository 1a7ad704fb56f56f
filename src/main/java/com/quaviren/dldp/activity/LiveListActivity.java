package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.fragment.RvLiveListFragment;

/**
 * 直播列表：承载 RvLiveListFragment
 */
public class LiveListActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("直播");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_live_list_container, new RvLiveListFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }
}

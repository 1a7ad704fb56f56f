package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.fragment.VIP2Fragment;
import com.quaviren.dldp.fragment.VIPFragment;

/**
 * 会员权益：is_gift 为 1 或 storeType 为 2 的店铺用 VIP2Fragment，其余用 VIPFragment（与 MainActivity 的选择相同）
 */
public class VIPActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("会员权益");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_vip_container, (Constant.is_gift == 1 || Constant.storeType == 2) ? new VIP2Fragment() : new VIPFragment())
                .commit();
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

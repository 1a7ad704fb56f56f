package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.fragment.ClassifyFragment;

/**
 * 商品分类（底部导航没有分类页时打开），内容为 ClassifyFragment
 */
public class ClassifyActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("商品分类");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_classify_container, new ClassifyFragment())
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

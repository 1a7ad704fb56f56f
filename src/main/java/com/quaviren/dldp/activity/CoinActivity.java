/*
 * Shows the user's coin page as three tabs in a ViewPager, which are set up only after the coin
 * tab data arrives. initAction sets the title from the stored name, wires the back area to finish,
 * creates the controller and the title and fragment lists, colours the tab layout, then calls
 * getTab. getTab's success callback stores the coin name and builds the three tab titles. It then
 * posts the pager and tab setup to the UI thread.
 */
package com.quaviren.dldp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.base.TabViewpagerAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.entity.CoinTab;
import com.quaviren.dldp.fragment.CoinViewPageFragment;
import com.quaviren.dldp.fragment.DetailFragment;
import com.quaviren.dldp.fragment.RechargeFragment;
import com.quaviren.dldp.utils.SharedPreferenceUtil;
import com.quaviren.dldp.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CoinActivity extends BABaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tab_view)
    View tabView;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab_layout)
    XTabLayout tab_layout;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.webview_title_topView)
    View webviewTitleTopView;
    @BindView(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @BindView(R.id.webview_title_right_icon)
    ImageView webviewTitleRightIcon;
    @BindView(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @BindView(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;
    @BindView(R.id.webview_title_all)
    RelativeLayout webviewTitleAll;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;

    List<Fragment> fragments;
    List<String> mtitle;
    private LiveController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {

        return R.layout.activity_coin;
    }

    @Override
    protected void initGui() {
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        // Shows whatever name is already stored; the title is set again after getTab saves the
        // coin name.
        webview_title_text.setText("我的"+SharedPreferencesUtils.getName(CoinActivity.this,"name"));
        webviewTitleLeftLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        controller = new LiveController();
        mtitle = new ArrayList<>();
        fragments = new ArrayList<>();
        // Unselected tabs use the black colour, while the selected tab and its indicator use
        // Constant.getMaincolor().
        tab_layout.setTabTextColors(getResources().getColor(R.color.shopstore_black_color), Constant.getMaincolor());
        tab_layout.setSelectedTabIndicatorColor(Constant.getMaincolor());
        getTab();
    }

    private void getTab() {

        controller.getCoinTab(new IServiece.ICoin() {
            @Override
            public void onSuccess(CoinTab datas) {

                // Titles are added only when a non-empty coin name arrives. For example, the name
                // "金币" gives 我的金币, 充值记录 and 金币明细.
                if (datas.getErr_msg().getCoin_name()!= null && !datas.getErr_msg().getCoin_name().equals("")){
                    // 币名存下来：本页标题和个人中心的入口都读它
                    SharedPreferenceUtil.setInfoToShared("name", datas.getErr_msg().getCoin_name());
                    mtitle.add("我的"+datas.getErr_msg().getCoin_name());
                    mtitle.add("充值记录");
                    mtitle.add(datas.getErr_msg().getCoin_name()+"明细");
                }
                // The pager and tab views are changed inside runOnUiThread, which runs them on the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webview_title_text.setText("我的"+SharedPreferencesUtils.getName(CoinActivity.this,"name"));
                        // Fragments are added in the same order as the titles: my coins, recharge
                        // records, then details.
                        fragments.add(new CoinViewPageFragment());
                        fragments.add(new RechargeFragment());
                        fragments.add(new DetailFragment());
                        vp.setAdapter(new TabViewpagerAdapter(getSupportFragmentManager(), fragments, mtitle));
                        tab_layout.setupWithViewPager(vp);
                        // Selects the first tab after the tabs have been linked to the pager.
                        tab_layout.getTabAt(0).select();
                    }
                });
            }

            @Override
            public void onFailure(String strMsg) {

            }
        });
    }
}

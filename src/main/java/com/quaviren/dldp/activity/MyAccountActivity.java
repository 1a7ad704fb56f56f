/*
 * Shows the account screen as a ViewPager of fragments with a row of tabs above it. It uses either
 * four pages starting with an overview or three pages without it, chosen from Constant.is_gift and
 * Constant.storeType. initGui binds the views, initData builds the matching page list, tab array
 * and adapter, and initAction listens for swipes. Tab taps and page swipes both go through
 * clickTab, which highlights the tab at the given index and moves the pager there, so tabArr order
 * must match page order.
 */
package com.quaviren.dldp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.FragPagerAdap;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.fragment.MyAccountCashFragment;
import com.quaviren.dldp.fragment.MyAccountFragment;
import com.quaviren.dldp.fragment.MyAccountOverViewFragment;
import com.quaviren.dldp.fragment.MyAccountUnaccountedFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends BABaseActivity {

    @BindView(R.id.tab_account_overview)
    TextView tab_account_overview;
    @BindView(R.id.tab_account_detail)
    TextView tabAccountDetail;
    @BindView(R.id.tab_account_cash)
    TextView tabAccountCash;
    @BindView(R.id.tab_account_unaccounted)
    TextView tabAccountUnaccounted;
    @BindView(R.id.vp_my_account)
    ViewPager vpMyAccount;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;

    /**
     * pages and tabArr are index-aligned: entry i of tabArr labels page i, in either layout.
     */
    private List<Fragment> pages;
    private TextView[] tabArr;
    private FragPagerAdap pagerAdap;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initGui() {
        // The @BindView fields are null until this bind, so it must run before initData touches
        // the pager or the tabs.
        ButterKnife.bind(this);
        webviewTitleText.setText(getResString(R.string.user_center_my_accout));
    }

    @Override
    protected void initData() {
        pages = new ArrayList<>();
        // There are four pages with an overview when is_gift is 1 or storeType is 2, otherwise
        // three; onViewClicked repeats this test to turn tab ids into page indexes.
        if (Constant.is_gift == 1 || Constant.storeType == 2) {
            tabArr = new TextView[]{tab_account_overview, tabAccountDetail, tabAccountCash, tabAccountUnaccounted};
            MyAccountOverViewFragment myAccountOverViewFragment = new MyAccountOverViewFragment();
            MyAccountFragment myAccountDetail = new MyAccountFragment();
            MyAccountCashFragment myAccountCash = new MyAccountCashFragment();
            MyAccountUnaccountedFragment myAccountUnaccounted = new MyAccountUnaccountedFragment();

            pages.add(myAccountOverViewFragment);
            pages.add(myAccountDetail);
            pages.add(myAccountCash);
            pages.add(myAccountUnaccounted);

            // A limit equal to the page count keeps every fragment alive while swiping between
            // them.
            vpMyAccount.setOffscreenPageLimit(4);

            // Lets the overview fragment jump to another page by index, using the four-page
            // numbering.
            myAccountOverViewFragment.setiSetCurrent(new MyAccountOverViewFragment.ISetCurrent() {
                @Override
                public void setCurrent(int i) {
                    vpMyAccount.setCurrentItem(i);
                }
            });
        }else {
            // The hidden overview tab can no longer be tapped, so index 0 now belongs to the
            // detail tab.
            tab_account_overview.setVisibility(View.GONE);
            tabArr = new TextView[]{tabAccountDetail, tabAccountCash, tabAccountUnaccounted};
            MyAccountFragment myAccountDetail = new MyAccountFragment();
            MyAccountCashFragment myAccountCash = new MyAccountCashFragment();
            MyAccountUnaccountedFragment myAccountUnaccounted = new MyAccountUnaccountedFragment();

            pages.add(myAccountDetail);
            pages.add(myAccountCash);
            pages.add(myAccountUnaccounted);

            vpMyAccount.setOffscreenPageLimit(3);
        }

        pagerAdap = new FragPagerAdap(getSupportFragmentManager(), pages);
        vpMyAccount.setAdapter(pagerAdap);

        // Starts on the first page and colours its tab.
        clickTab(0);
    }

    @Override
    protected void initAction() {
        onPageChange();
    }

    @OnClick({R.id.tab_account_cash, R.id.tab_account_detail, R.id.tab_account_overview, R.id.tab_account_unaccounted})
    public void onViewClicked(View view) {
        // Page indexes shift down by one without the overview: tapping cash goes to page 2 with
        // four pages and to page 1 with three.
        switch (view.getId()) {
            case R.id.tab_account_cash:
                if (Constant.is_gift == 1 || Constant.storeType == 2) {
                    clickTab(2);
                } else {
                    clickTab(1);
                }
                break;
            case R.id.tab_account_detail:
                if (Constant.is_gift == 1 || Constant.storeType == 2) {
                    clickTab(1);
                } else {
                    clickTab(0);
                }
                break;
            case R.id.tab_account_unaccounted:
                if (Constant.is_gift == 1 || Constant.storeType == 2) {
                    clickTab(3);
                } else {
                    clickTab(2);
                }
                break;
            case R.id.tab_account_overview:
                clickTab(0);
                break;
        }
    }

    /**
     * 设置页面改变的监听
     */
    private void onPageChange() {
        vpMyAccount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab colours in step with swipes; clickTab and the next line also set
                // the pager to the page it is already on.
                clickTab(position);
                vpMyAccount.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置点击tab后的情况
     */
    private void clickTab(int position) {
        // Every tab is reset to black_666 before the chosen one gets the main colour, so exactly
        // one tab is highlighted; position must be below tabArr.length.
        for (TextView textView : tabArr) {
            textView.setTextColor(getResources().getColor(R.color.black_666));
        }
        tabArr[position].setTextColor(Constant.getMaincolor());
        vpMyAccount.setCurrentItem(position);
    }

}

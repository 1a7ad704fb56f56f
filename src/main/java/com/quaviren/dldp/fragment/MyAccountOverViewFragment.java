/*
 * Shows an account summary screen. After the layout is inflated and bound, it tints two views with
 * the main color, asks an AccountController for the overview and fills ten amount labels from the
 * reply. Clicks on the commission label send page index 1, and clicks on the draw button send 2,
 * to an ISetCurrent callback that the host sets through setiSetCurrent; while no callback is set,
 * nothing happens. The reply may arrive after the view is destroyed, so the callback checks a
 * bound field for null before touching any label.
 */
package com.quaviren.dldp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.AccountController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.AccountOverview;
import com.quaviren.dldp.utils.ToastTools;

public class MyAccountOverViewFragment extends Fragment {
    private static final String TAG = "MyAccountOverViewFragment";
    @BindView(R.id.tv_commision)
    TextView tvCommision;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_bonus_yeji)
    TextView tvBonusYeji;
    @BindView(R.id.tv_bonus_fenxiao)
    TextView tvBonusFenxiao;
    @BindView(R.id.tv_bonus_rencai)
    TextView tvBonusRencai;
    @BindView(R.id.tv_bonus_week)
    TextView tvBonusWeek;
    @BindView(R.id.tv_bonus_month)
    TextView tvBonusMonth;
    @BindView(R.id.tv_bonus_year)
    TextView tvBonusYear;
    @BindView(R.id.tv_commission_has)
    TextView tvCommissionHas;
    @BindView(R.id.tv_commission_havent)
    TextView tvCommissionHavent;
    @BindView(R.id.tv_commission_all)
    TextView tvCommissionAll;

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rl_bg1)
    RelativeLayout rl_bg1;

    private ISetCurrent iSetCurrent;
    @BindView(R.id.btn_draw)
    TextView btn_draw;

    private Unbinder unbinder;
    private AccountController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_account_overview, container, false);
        // Binding must happen before initPara, which reads rl_bg1 and btn_draw. The returned
        // Unbinder is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, v);
        initPara();
        return v;
    }

    private void initPara() {
        rl_bg1.setBackgroundColor(Constant.getMaincolor());
        btn_draw.setBackgroundColor(Constant.getMaincolor());
        controller=new AccountController();
        getAccountOverview();
    }

    private void getAccountOverview(){
        controller.getAccountOverView(new IServiece.IAccountOverview() {
            @Override
            public void onSuccess(AccountOverview obj) {
                // After onDestroyView the unbinder sets the bound fields to null, so a late reply
                // finds tvToday null and is dropped instead of writing to detached views.
                if(tvToday==null){
                    return;
                }
                if(obj!=null){

                    // Each amount gets a ￥ prefix: a value of 12.50 becomes ￥12.50. A null value
                    // shows three dots instead of the text ￥null.
                    tvToday.setText(obj.getNow_day_total()!=null?"￥"+obj.getNow_day_total():"...");
                    tvBonusYeji.setText(obj.getNow_day_yeji_money()!=null?"￥"+obj.getNow_day_yeji_money():"...");
                    tvBonusFenxiao.setText(obj.getNow_day_fx_money()!=null?"￥"+obj.getNow_day_fx_money():"...");
                    tvBonusRencai.setText(obj.getNow_day_talent_money()!=null?"￥"+obj.getNow_day_talent_money():"...");
                    tvBonusWeek.setText(obj.getWeek_money()!=null?"￥"+obj.getWeek_money():"...");
                    tvBonusMonth.setText(obj.getMonth_money()!=null?"￥"+obj.getMonth_money():"...");
                    tvBonusYear.setText(obj.getYear_money()!=null?"￥"+obj.getYear_money():"...");
                    // The last three labels take expend_money, unbalance and pending_entry, in
                    // that order.
                    tvCommissionHas.setText(obj.getExpend_money()!=null?"￥"+obj.getExpend_money():"...");
                    tvCommissionHavent.setText(obj.getUnbalance()!=null?"￥"+obj.getUnbalance():"...");
                    tvCommissionAll.setText(obj.getPending_entry()!=null?"￥"+obj.getPending_entry():"...");

                }else{
                    // A null reply is reported with a short toast saying the returned data is
                    // empty, and the labels keep their current text.
                    ToastTools.showShort("返回数据为空");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. A second unbind throws, so there must be
        // exactly one unbind for each bind.
        unbinder.unbind();

    }

    @OnClick({R.id.tv_commision,R.id.btn_draw})
    public void onViewClicked(View view) {
        // Only the two ids bound with click handling reach this method, so the switch has no
        // default branch.
        switch (view.getId()) {
            case R.id.tv_commision:
                if(iSetCurrent!=null){
                    iSetCurrent.setCurrent(1);
                }

                break;
                case R.id.btn_draw:
                if(iSetCurrent!=null){
                    iSetCurrent.setCurrent(2);
                }

                break;
        }
    }

    //设置当前页面
    public void setiSetCurrent(ISetCurrent iSetCurrent){
        this.iSetCurrent=iSetCurrent;
    }



    /**
     * Host callback that receives the page index to switch to: 1 from the commission label and 2
     * from the draw button.
     */
    public interface ISetCurrent{
        public void setCurrent(int current);
    }
}

package com.quaviren.dldp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.ShopDetailCouponAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.CouponUser;
import com.quaviren.dldp.entity.ShopPersonalCenterYhqVo;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取优惠券 tab ("store_coupon.php?..couponid=X"): finds coupon X among the store's coupons and
 * lets the user claim it.
 */
public class CouponRecieveFragment extends BaseFragment2 {
    private static final String ARG_COUPON_ID = "COUPON_ID";

    private String couponId;
    private ListView lvCoupon;
    private TextView tvEmpty;
    private TextView btnReceive;
    private ShopDetailCouponAdapter adapter;
    private List<CouponUser> couponList;

    /** Used by the framework when it recreates the fragment; the id comes back from the arguments. */
    public CouponRecieveFragment() {
    }

    public CouponRecieveFragment(String couponId) {
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_ID, couponId);
        setArguments(args);
    }

    @Override
    public int getMianLayout() {
        return R.layout.fragment_coupon_recieve;
    }

    @Override
    public void initView() {
        couponId = getArguments() != null ? getArguments().getString(ARG_COUPON_ID) : null;
        lvCoupon = mainView.findViewById(R.id.lv_coupon_recieve);
        tvEmpty = mainView.findViewById(R.id.tv_coupon_recieve_empty);
        btnReceive = mainView.findViewById(R.id.btn_coupon_recieve);
        btnReceive.setBackgroundColor(Constant.getMaincolor());

        couponList = new ArrayList<>();
        adapter = new ShopDetailCouponAdapter(getContext(), couponList);
        adapter.setiReceiveCoupon(new IServiece.IReceiveCoupon() {
            @Override
            public void start() {
                showProgressDialog();
            }

            @Override
            public void onSuccess() {
                hideProgressDialog();
                ToastTools.showShort("领取成功");
            }

            @Override
            public void error(String msg) {
                hideProgressDialog();
            }
        });
        lvCoupon.setAdapter(adapter);
        btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponList.size() > 0) {
                    adapter.getShopDetailCouponLqYhq(couponList.get(0).getCoupon_id());
                }
            }
        });

        getCoupon();
    }

    /**
     * 店铺优惠券列表，从中取出 couponId 这一张
     */
    private void getCoupon() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", "1");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_YHQ, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                couponList.clear();
                List<ShopPersonalCenterYhqVo> list = new ResultManager<ShopPersonalCenterYhqVo>().resolveEntity(ShopPersonalCenterYhqVo.class, responseInfo.result, "优惠券");
                if (list != null && list.size() > 0 && list.get(0).getCoupon_list() != null) {
                    for (CouponUser coupon : list.get(0).getCoupon_list()) {
                        if (coupon.getCoupon_id() != null && coupon.getCoupon_id().equals(couponId)) {
                            couponList.add(coupon);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                boolean found = couponList.size() > 0;
                lvCoupon.setVisibility(found ? View.VISIBLE : View.GONE);
                btnReceive.setVisibility(found ? View.VISIBLE : View.GONE);
                tvEmpty.setVisibility(found ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }
}

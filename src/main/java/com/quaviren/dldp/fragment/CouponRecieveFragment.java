/*
 * Shows store coupons for the user to claim. The coupon id travels in the fragment arguments and
 * is read back in initView, which also builds the adapter, its receive callback and the claim
 * button, then calls getCoupon. getCoupon requests the store coupons, keeps either the one
 * matching coupon or all of them in couponList, and then calls showCoupon. showCoupon sets the
 * list, the button and the empty hint from the result. The receive callback only shows and hides
 * the progress dialog and reports success; the claim request itself runs in the adapter.
 */
package com.quaviren.dldp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.ShopDetailCouponAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.ProductController;
import com.quaviren.dldp.entity.CouponUser;
import com.quaviren.dldp.entity.ShopPersonalCenterYhqVo;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取优惠券 tab ("store_coupon.php?..couponid=X"): finds coupon X among the store's coupons and
 * lets the user claim it; with no X (the coupons component) it lists all of them, each claimed by
 * a tap on its value.
 */
public class CouponRecieveFragment extends BaseFragment2 {
    /**
     * The arguments key under which the coupon id is stored and read back.
     */
    private static final String ARG_COUPON_ID = "COUPON_ID";

    private String couponId;
    private ListView lvCoupon;
    private TextView tvEmpty;
    private TextView btnReceive;
    private ShopDetailCouponAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged.
     */
    private List<CouponUser> couponList;

    /** Used by the framework when it recreates the fragment; the id comes back from the arguments. */
    public CouponRecieveFragment() {
    }

    /**
     * The id goes into the arguments rather than a field, and initView reads it from there, so
     * both constructors lead to the same lookup.
     */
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
        // Null when no arguments exist or they hold no id; a null or empty couponId means every
        // store coupon is listed.
        couponId = getArguments() != null ? getArguments().getString(ARG_COUPON_ID) : null;
        lvCoupon = mainView.findViewById(R.id.lv_coupon_recieve);
        tvEmpty = mainView.findViewById(R.id.tv_coupon_recieve_empty);
        btnReceive = mainView.findViewById(R.id.btn_coupon_recieve);
        btnReceive.setBackgroundColor(Constant.getMaincolor());

        couponList = new ArrayList<>();
        adapter = new ShopDetailCouponAdapter(getContext(), couponList);
        // error only hides the dialog and shows no message here.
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
                // With a couponId, couponList holds at most that one coupon, so index 0 is it;
                // without one the button stays hidden (see showCoupon).
                if (couponList.size() > 0) {
                    adapter.getShopDetailCouponLqYhq(couponList.get(0).getCoupon_id());
                }
            }
        });

        getCoupon();
    }

    /**
     * 店铺优惠券列表，从中取出 couponId 这一张（无 couponId 时取全部）
     */
    private void getCoupon() {
        showProgressDialog();
        new ProductController().getStoreCoupons(1, new IServiece.IJson() {
            @Override
            public void success(JsonObject msg) {
                hideProgressDialog();
                // Cleared before parsing, so a failed parse or a reply with no coupon list leaves
                // the list empty and the empty hint visible.
                couponList.clear();
                ShopPersonalCenterYhqVo vo = null;
                try {
                    vo = new Gson().fromJson(msg, ShopPersonalCenterYhqVo.class);
                } catch (JsonParseException e) {
                    ToastTools.showShort("解析错误");
                }
                if (vo != null && vo.getCoupon_list() != null) {
                    for (CouponUser coupon : vo.getCoupon_list()) {
                        // Example: couponId "7" and store coupons 5, 7, 9 gives the list [7] and
                        // stops at the match, while no couponId gives [5, 7, 9].
                        if (TextUtils.isEmpty(couponId)) {
                            couponList.add(coupon);
                        } else if (coupon.getCoupon_id() != null && coupon.getCoupon_id().equals(couponId)) {
                            couponList.add(coupon);
                            break;
                        }
                    }
                }
                showCoupon();
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
                // On failure the list is emptied, so a coupon shown earlier is not left on screen.
                couponList.clear();
                showCoupon();
            }
        });
    }

    /** 找到这张券时显示它和领取按钮，否则显示空提示 */
    private void showCoupon() {
        adapter.notifyDataSetChanged();
        boolean found = couponList.size() > 0;
        lvCoupon.setVisibility(found ? View.VISIBLE : View.GONE);
        // The claim button appears only when one specific coupon was asked for and found; in list
        // mode, claiming goes through the adapter's items.
        btnReceive.setVisibility(found && !TextUtils.isEmpty(couponId) ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(found ? View.GONE : View.VISIBLE);
    }
}

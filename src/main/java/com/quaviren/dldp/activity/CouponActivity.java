/*
 * Hosts one coupon-receiving fragment and passes it the COUPON_ID string from the launching
 * intent. The activity has no views or listeners of its own.
 */
package com.quaviren.dldp.activity;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.fragment.CouponRecieveFragment;

/**
 * 领取一张优惠券：extra COUPON_ID，内容为 CouponRecieveFragment
 */
public class CouponActivity extends BABaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initGui() {
    }

    @Override
    protected void initData() {
        // replace swaps out any fragment already in the container. A missing extra reaches the
        // fragment as null.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_coupon_container, new CouponRecieveFragment(getIntent().getStringExtra("COUPON_ID")))
                .commit();
    }

    @Override
    protected void initAction() {
    }
}

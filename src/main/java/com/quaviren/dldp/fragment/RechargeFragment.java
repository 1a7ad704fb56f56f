package com.quaviren.dldp.fragment;

import com.google.gson.JsonObject;
import com.quaviren.dldp.controller.IServiece;

/**
 * Second tab of CoinActivity ("充值记录"): the user's coin recharges (get_coin_record), paged.
 */
public class RechargeFragment extends CoinRecordFragment {

    @Override
    protected void request(int page, IServiece.IJson cb) {
        controller.getCoinRecord(page, cb);
    }

    @Override
    protected String row(JsonObject item) {
        return "充值 " + str(item, "coin") + "    ￥" + str(item, "money") + "\n" + str(item, "add_time");
    }
}

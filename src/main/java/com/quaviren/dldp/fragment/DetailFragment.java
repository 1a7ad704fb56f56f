package com.quaviren.dldp.fragment;

import com.google.gson.JsonObject;
import com.quaviren.dldp.controller.IServiece;

/**
 * Third tab of CoinActivity ("xx明细"): what the user spent coins on (get_coin_detail, 消费记录),
 * paged.
 */
public class DetailFragment extends CoinRecordFragment {

    @Override
    protected void request(int page, IServiece.IJson cb) {
        controller.getCoinDetail(page, cb);
    }

    @Override
    protected String row(JsonObject item) {
        return str(item, "title") + "    " + str(item, "coin") + "\n" + str(item, "add_time");
    }
}

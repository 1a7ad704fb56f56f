/*
 * Shows the coin balance and a list of recharge levels, and starts a payment when a level is
 * tapped. initView only sets up the list and its click handler. onResume calls getCoinGrade, which
 * sets the coin name and balance and refills two parallel lists: levelTexts for display and
 * levelIds for requests. A tap maps the row position to an id in levelIds and calls recharge.
 * recharge turns the reply into a pay order, sets Constant.payFromType to 1 and hands the order
 * fields to WXPay.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.LiveController;
import com.quaviren.dldp.entity.PayForWeixinVo;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.wxapi.WXPay;

import java.util.ArrayList;
import java.util.List;

/**
 * First tab of CoinActivity ("我的xx"): the coin balance and the recharge levels
 * (get_coin_grade). Tapping a level starts a recharge order (get_CoinRecharge) and pays it with
 * WeChat.
 */
public class CoinViewPageFragment extends BaseFragment2 {

    private TextView tvCoinName;
    private TextView tvBalance;
    private TextView tvEmpty;
    private ArrayAdapter<String> levelAdapter;
    /**
     * The adapter's backing list; it stays index-aligned with levelIds because both are cleared
     * together and filled in the same loop.
     */
    private final List<String> levelTexts = new ArrayList<>();
    /** level ids, same order as levelTexts */
    private final List<String> levelIds = new ArrayList<>();
    /**
     * Used when no reply has given a coin_name; a later reply with no coin_name keeps the last
     * name received.
     */
    private String coinName = "金币";
    private LiveController controller = new LiveController();

    @Override
    public int getMianLayout() {
        return R.layout.fragment_coin_view_page;
    }

    @Override
    public void initView() {
        tvCoinName = mainView.findViewById(R.id.tv_coin_name);
        tvBalance = mainView.findViewById(R.id.tv_coin_balance);
        tvEmpty = mainView.findViewById(R.id.tv_coin_level_empty);
        // The balance takes the app's main color from Constant.
        tvBalance.setTextColor(Constant.getMaincolor());
        ListView lvLevel = mainView.findViewById(R.id.lv_coin_level);
        levelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, levelTexts);
        lvLevel.setAdapter(levelAdapter);
        lvLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bounds check against levelIds; since both lists grow together, any visible row
                // has a matching id.
                if (position < levelIds.size()) {
                    recharge(levelIds.get(position));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // also brings the balance up to date after a payment
        getCoinGrade();
    }

    /**
     * Gives "" for a null object, a missing key or a JSON null; other values are read with
     * getAsString.
     */
    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        return o.get(key).getAsString();
    }

    /**
     * 充值档位与余额
     */
    private void getCoinGrade() {
        controller.getCoinGrade(new IServiece.IJson() {
            @Override
            public void success(JsonObject errMsg) {
                // An empty or missing coin_name keeps the current name, so the heading is always
                // built from a name.
                if (!str(errMsg, "coin_name").equals("")) {
                    coinName = str(errMsg, "coin_name");
                }
                tvCoinName.setText("我的" + coinName);
                // A missing or empty balance is shown as 0.
                tvBalance.setText(str(errMsg, "balance").equals("") ? "0" : str(errMsg, "balance"));

                // Both lists are cleared before the refill, so each onResume shows the levels once
                // instead of adding them again.
                levelTexts.clear();
                levelIds.clear();
                if (errMsg.has("list") && errMsg.get("list").isJsonArray()) {
                    JsonArray list = errMsg.getAsJsonArray("list");
                    for (JsonElement element : list) {
                        JsonObject level = element.getAsJsonObject();
                        levelIds.add(str(level, "id"));
                        // Example: coin 100 and money 10, with the name 金币, gives the row "100金币
                        // ￥10".
                        levelTexts.add(str(level, "coin") + coinName + "    ￥" + str(level, "money"));
                    }
                }
                levelAdapter.notifyDataSetChanged();
                // The empty hint shows when the reply has no list or an empty one.
                tvEmpty.setVisibility(levelTexts.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * 充值：the reply is a WeChat pay order, paid like an order is
     */
    private void recharge(String levelId) {
        // The dialog is hidden in both callbacks, so it never stays up after the reply arrives.
        showProgressDialog();
        controller.coinRecharge(levelId, new IServiece.IJson() {
            @Override
            public void success(JsonObject errMsg) {
                hideProgressDialog();
                // Gson maps the reply onto PayForWeixinVo, and its total fee, trade number, body,
                // notify url and attach are passed on to WXPay unchanged.
                PayForWeixinVo vo = new Gson().fromJson(errMsg, PayForWeixinVo.class);
                // 1: the pay screen only closes itself afterwards
                Constant.payFromType = 1;
                new WXPay(getActivity()).weiXinPay(vo.getTotal_fee(), vo.getOut_trade_no(), vo.getBody(), vo.getNotify_url(), vo.getAttach());
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }
}

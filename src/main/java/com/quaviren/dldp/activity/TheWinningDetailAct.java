/*
 * Shows the user's prize records and lets the user pick an address for any record that has none.
 * getDrawDetail fetches the records through UserController, parses the returned text into winList
 * and refreshes the inner WinningAdapter, which reads winList directly. A row with an empty
 * address offers a button that saves the row's id in fillingId and opens SwitchAddressActivity for
 * a result. onActivityResult pairs that saved id with the returned address id, submits both
 * through sendWinAddress, and the list reloads on success.
 */
package com.quaviren.dldp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的中奖（直播间评论抽奖）：中奖记录（GET_GRAW_DETAIL），未填地址的可选收货地址（SwitchAddressActivity 选址模式）
 * 并提交（winLotteryAddr）
 */
@Route(path = "/app/thewinningdetailact")
public class TheWinningDetailAct extends BABaseActivity implements View.OnClickListener {

    /**
     * onActivityResult checks this request code again to pick out the address picker's reply.
     */
    private static final int REQUEST_ADDRESS = 1;
    /** SwitchAddressActivity 选址模式返回的 resultCode */
    private static final int RESULT_ADDRESS = 88;

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ListView lv_winning;
    private TextView tv_winning_empty;

    /**
     * Cleared and refilled on each load; the adapter and the empty-state check both read it.
     */
    private final List<JsonObject> winList = new ArrayList<>();
    private WinningAdapter adapter;
    private final UserController controller = new UserController();
    /** 正在填写地址的中奖记录 id */
    private String fillingId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_the_winning_detail;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        lv_winning = (ListView) findViewById(R.id.lv_winning);
        tv_winning_empty = (TextView) findViewById(R.id.tv_winning_empty);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("我的中奖");
        adapter = new WinningAdapter(this);
        lv_winning.setAdapter(adapter);
        getDrawDetail();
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

    /**
     * 选择收货地址
     */
    private void chooseAddress(String id) {
        // The picker's reply carries only an address id, so the record id is kept here until it
        // returns. Tapping another row first replaces it.
        fillingId = id;
        Intent intent = new Intent(activity, SwitchAddressActivity.class);
        intent.putExtra("TheWinningDetailAct", "TheWinningDetailAct");
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold. For example, leaving the picker with back yields a
        // different resultCode, and nothing is sent.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_ADDRESS && data != null && fillingId != null) {
            String addressId = data.getStringExtra("address");
            // An absent or empty address extra is ignored, so no request goes out without an
            // address id.
            if (addressId != null && addressId.length() > 0) {
                sendAddress(fillingId, addressId);
            }
        }
    }

    /**
     * err_msg：中奖记录数组 [{id, prize_name, live_title, add_time, address}]，address 为空表示还没填地址
     */
    private void getDrawDetail() {
        showProgressDialog();
        controller.getDrawDetail(new IServiece.IString() {
            @Override
            public void success(String msg) {
                hideProgressDialog();
                // The list is cleared before parsing, so a reply that is neither an array nor an
                // object leaves it empty and shows the empty label.
                winList.clear();
                // Text that fails to parse gives null here. A bare JSON string or number also
                // falls through both branches below.
                JsonElement errMsg = parse(msg);
                if (errMsg != null && errMsg.isJsonArray()) {
                    for (JsonElement item : errMsg.getAsJsonArray()) {
                        // Elements of the array that are not objects are skipped.
                        if (item.isJsonObject()) {
                            winList.add(item.getAsJsonObject());
                        }
                    }
                } else if (errMsg != null && errMsg.isJsonObject()) {
                    winList.add(errMsg.getAsJsonObject());
                }
                adapter.notifyDataSetChanged();
                boolean empty = winList.isEmpty();
                tv_winning_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
                lv_winning.setVisibility(empty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void faied(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * id（中奖记录）、address_id
     */
    private void sendAddress(String id, String addressId) {
        showProgressDialog();
        controller.sendWinAddress(id, addressId, new IServiece.ISocietyPush() {
            @Override
            public void onSuccess() {
                hideProgressDialog();
                ToastTools.showShort("收货地址已提交");
                // Reloading shows the submitted record with its address and hides its button.
                getDrawDetail();
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    /** err_msg 的 JSON 文本；不是 JSON（如一句提示）时为 null */
    private static JsonElement parse(String text) {
        // A JsonParseException, including its JsonSyntaxException subclass, becomes null, so
        // callers test for null instead of catching.
        try {
            return new JsonParser().parse(text);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Always returns a non-null string. A missing key or JSON null gives "", a primitive gives its
     * plain text (the number 5 becomes "5"), and an object or array gives its JSON text.
     */
    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * As an inner class it reads the outer winList and calls chooseAddress directly; each item id
     * is simply its position.
     */
    private class WinningAdapter extends BaseAdapter {
        private final Context context;

        WinningAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return winList.size();
        }

        @Override
        public Object getItem(int position) {
            return winList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled row is supplied; otherwise the old row is
            // rebound.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_winning_detail, parent, false);
            }
            // Declared final so the click listener below captures this row's record.
            final JsonObject win = winList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_winning_prize)).setText(text(win, "prize_name"));
            ((TextView) convertView.findViewById(R.id.tv_winning_live)).setText(text(win, "live_title"));
            ((TextView) convertView.findViewById(R.id.tv_winning_time)).setText(text(win, "add_time"));
            TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_winning_address);
            TextView btnAddress = (TextView) convertView.findViewById(R.id.btn_winning_address);
            String address = text(win, "address");
            // Both branches set the visibility of both views, because a recycled row may still
            // show the other state.
            if (address.length() > 0) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText("收货地址：" + address);
                btnAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setVisibility(View.GONE);
                btnAddress.setVisibility(View.VISIBLE);
                btnAddress.setBackgroundColor(Constant.getMaincolor());
                // A new listener on each bind replaces the one left from the row's previous
                // record.
                btnAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseAddress(text(win, "id"));
                    }
                });
            }
            return convertView;
        }
    }
}

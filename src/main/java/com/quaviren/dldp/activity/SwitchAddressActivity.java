/*
 * Shows the user's saved delivery addresses from the server and lets them be added, edited,
 * deleted or made default, with a check mark on one row. getAddressList fills the shared
 * user_address_list that MyListAdapter renders. Each row's buttons call delAddress,
 * setDefualtAddress or the display's edit screen, and each server reply updates choosePosition and
 * redraws the list. When the TheWinningDetailAct extra equals its own name, tapping a row, or a
 * RESULT_OK return, sends the address id back with result code 88 and closes. Back returns result
 * code 1 with the checked address when the list is not empty.
 */
package com.quaviren.dldp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.UserAddressVo;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用收货地址切换
 */
public class SwitchAddressActivity extends BABaseActivity implements
        OnClickListener {

    private LinearLayout webview_title_leftLin;
    private View webview_title_topView;
    private TextView webview_title_text;

    private ListView activity_switch_address_list;
    private TextView activity_switch_address_add;
    private MyListAdapter myListAdapter;
    /**
     * Created once in initData and handed to the adapter by reference, so it is cleared and
     * refilled in place and never replaced.
     */
    private List<UserAddressVo> user_address_list;

    /**
     * Comes from the CHOOSE_ADDRESS_POSITION extra and is matched against address ids in the
     * adapter constructor.
     */
    private String chooseAddressIdString = "";

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_switch_address_list = (ListView) findViewById(R.id.activity_switch_address_list);
        activity_switch_address_add = (TextView) findViewById(R.id.activity_switch_address_add);
        // The add button takes its background from Constant.getMaincolor.
        activity_switch_address_add.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_switch_address_add.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        chooseAddressIdString = getIntent().getStringExtra("CHOOSE_ADDRESS_POSITION");

        webview_title_text.setText(getResString(R.string.title_guanlishouhuodizhi));
        user_address_list = new ArrayList<UserAddressVo>();
        // The adapter keeps this same list object, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        myListAdapter = new MyListAdapter(this, user_address_list);
        activity_switch_address_list.setAdapter(myListAdapter);
        try {
            // A missing extra makes getStringExtra return null and equals throw; the catch then
            // leaves rows untappable, the same as any other value.
            if (getIntent().getStringExtra("TheWinningDetailAct").equals("TheWinningDetailAct")) {
                activity_switch_address_list.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (user_address_list != null) {
                            // position indexes the shared list directly, so it must match what the
                            // adapter currently shows.
                            UserAddressVo userAddressVo = user_address_list.get(position);
                            if (null != userAddressVo) {
                                setData(userAddressVo);
                            }
                        }
                    }
                });
            } else {
                activity_switch_address_list.setOnItemClickListener(null);
            }
        } catch (Exception e) {
            activity_switch_address_list.setOnItemClickListener(null);
        }
        getAddressList();
    }


    /**
     * The id is turned into text by string concatenation and sent in the address extra with result
     * code 88. The screen closes at once.
     */
    private void setData(UserAddressVo userAddressVo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("address", "" + userAddressVo.getAddress_id());
        intent.putExtras(bundle);
        setResult(88, intent);//设置回传数据
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.activity_switch_address_add) {
            display.addAddress(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK does anything; then the list is reloaded even when selection mode is off.
        if (resultCode == RESULT_OK) {
            try {
                // A null data intent or an extra of another type throws here; the exception is
                // swallowed and only the reload below runs.
                UserAddressVo userAddressVoResult = (UserAddressVo) data.getSerializableExtra("USER_ADDRESS_VO");
                if (getIntent().getStringExtra("TheWinningDetailAct").equals("TheWinningDetailAct")) {
                    setData(userAddressVoResult);
                }
            } catch (Exception e) {

            }
            getAddressList();
        }
    }

    /**
     * 获取数据
     */
    public void getAddressList() {
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        // Each request shows the progress dialog in onStart and hides it in onSuccess or
        // onFailure.
        client.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.ADDRESS_LIST,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        JsonObject rootObject = new JsonParser().parse(result).getAsJsonObject();
                        // err_code 30001 is handled before any entities are parsed: with err_dom 2
                        // it opens MainActivity and passes err_msg as SHOP_ID; with any other
                        // err_dom it does nothing, and the rows stay as they were.
                        String err_code = rootObject.get("err_code").getAsString();
                        if (err_code.equals("30001")) {
                            String err_dom = rootObject.get("err_dom").getAsString();
                            if (err_dom.equals("2")) {
                                Intent i = new Intent(activity, MainActivity.class);
                                i.putExtra("SHOP_ID", rootObject.get("err_msg").getAsString());
                                startActivity(i);
                            } else if (err_dom.equals("1")) {
                            }
                        } else {
                            ResultManager resultManager = new ResultManager<UserAddressVo>();
                            // A null result leaves the current rows and check mark untouched.
                            List<UserAddressVo> list = resultManager.resolveEntity(UserAddressVo.class, result, "获取收货地址列表");
                            if (null != list) {
                                if (user_address_list != null) {
                                    user_address_list.clear();
                                }
                                user_address_list.addAll(list);
                                // 后台把默认地址排在第一个，勾选跟着它
                                myListAdapter.choosePosition = 0;
                                myListAdapter.notifyDataSetChanged();
                                ListviewHelper.getTotalHeightofListView(activity_switch_address_list);
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }
                });
    }

    /**
     * The check mark moves to position only when the server answers err_code 0, so the display
     * follows the server's acceptance.
     */
    private void setDefualtAddress(final int position, final String addressId) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("address_id", addressId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.SET_DEFUALT_ADDRESS,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // This text check skips JSON parsing for replies that never mention
                        // err_code; such replies only hide the dialog.
                        if (result.contains("err_code")) {
                            JsonObject rootObject = new JsonParser().parse(result).getAsJsonObject();
                            if (rootObject.has("err_code")) {
                                JsonElement rootCode = rootObject.get("err_code");
                                String err_code = rootCode.getAsString();
                                if (err_code.equals("0")) {
                                    myListAdapter.choosePosition = position;
                                    myListAdapter.notifyDataSetChanged();
                                    ListviewHelper.getTotalHeightofListView(activity_switch_address_list);
                                } else if (err_code.equals("30001")) {
                                    String err_dom = rootObject.get("err_dom").getAsString();
                                    if (err_dom.equals("2")) {
                                        Intent i = new Intent(activity, MainActivity.class);
                                        i.putExtra("SHOP_ID", rootObject.get("err_msg").getAsString());
                                        startActivity(i);
                                    } else if (err_dom.equals("1")) {
                                    }
                                }

                            } else if (rootObject.has("err_msg")) {
                                // Reached when err_code appears in the text but not as a top-level
                                // key; toString on a JSON string keeps its quotes in the toast.
                                JsonElement rootCode = rootObject.get("err_msg");
                                ToastTools.showShort(rootCode.toString());
                            }

                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }
                });
    }

    private void delAddress(final int position, String addressId) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("address_id", addressId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.DEL_ADDRESS,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        if (result.contains("err_code")) {
                            JsonObject rootObject = new JsonParser().parse(result).getAsJsonObject();
                            if (rootObject.has("err_code")) {
                                JsonElement rootCode = rootObject.get("err_code");
                                String err_code = rootCode.getAsString();
                                if (err_code.equals("0")) {
                                    // Keeps the mark on the same address: with the mark on row 3,
                                    // deleting row 1 moves it to 2, deleting row 3 moves it to 0,
                                    // and deleting row 5 leaves it at 3.
                                    if (position == myListAdapter.choosePosition) {
                                        myListAdapter.choosePosition = 0;
                                    } else if (position < myListAdapter.choosePosition) {
                                        // 删除选中项之前的条目时，选中下标随之前移
                                        myListAdapter.choosePosition--;
                                    }
                                    // The row is removed locally instead of reloading, so position
                                    // must still match the list; it is the index captured when the
                                    // row was last bound.
                                    user_address_list.remove(position);
                                    myListAdapter.notifyDataSetChanged();
                                    ListviewHelper.getTotalHeightofListView(activity_switch_address_list);
                                } else if (err_code.equals("30001")) {
                                    String err_dom = rootObject.get("err_dom").getAsString();
                                    if (err_dom.equals("2")) {
                                        Intent i = new Intent(activity, MainActivity.class);
                                        i.putExtra("SHOP_ID", rootObject.get("err_msg").getAsString());
                                        startActivity(i);
                                    } else if (err_dom.equals("1")) {
                                    }
                                }
                            } else if (rootObject.has("err_msg")) {
                                JsonElement rootCode = rootObject.get("err_msg");
                                ToastTools.showShort(rootCode.toString());
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }
                });
    }

    /**
     * Draws each address with its name, phone, joined region text and a check image, and wires the
     * row's edit, delete and default buttons to the activity's methods.
     */
    public class MyListAdapter extends BaseAdapter {
        /**
         * Index of the checked row; read by onBackPressed and changed by the get-list, set-default
         * and delete callbacks.
         */
        private int choosePosition = 0;//默认为0
        private Context context;
        private List<UserAddressVo> list;

        public MyListAdapter(Context context, List<UserAddressVo> list) {
            this.context = context;
            this.list = list;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAddress_id().equals(chooseAddressIdString)) {
                    choosePosition = i;
                }
            }
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only when a
         * row is first inflated. Listeners are set again on every bind so they capture the current
         * position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_switch_address, null);
                holder.adapter_switch_address_name = (TextView) convertView.findViewById(R.id.adapter_switch_address_name);
                holder.adapter_switch_address_tel = (TextView) convertView.findViewById(R.id.adapter_switch_address_tel);
                holder.adapter_switch_address_address = (TextView) convertView.findViewById(R.id.adapter_switch_address_address);
                holder.adapter_switch_address_default = (ImageView) convertView.findViewById(R.id.adapter_switch_address_default);
                holder.adapter_switch_address_edit_img = (ImageView) convertView.findViewById(R.id.adapter_switch_address_edit_img);
                holder.adapter_switch_address_edit_text = (TextView) convertView.findViewById(R.id.adapter_switch_address_edit_text);
                holder.adapter_switch_address_del = (TextView) convertView.findViewById(R.id.adapter_switch_address_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Exactly one row index gets the checked image; every other row gets the unchecked
            // one.
            if (choosePosition == position) {
                holder.adapter_switch_address_default.setImageResource(R.drawable.order_yx_c);
            } else {
                holder.adapter_switch_address_default.setImageResource(R.drawable.order_yx_w);
            }
            holder.adapter_switch_address_name.setText(list.get(position).getName());
            holder.adapter_switch_address_tel.setText(list.get(position).getTel());
            //地址
            holder.adapter_switch_address_address.setText(
                    list.get(position).getProvince_txt() + "  " +
                            list.get(position).getCity_txt() + "  " +
                            list.get(position).getArea_txt() + "  " +
                            list.get(position).getAddress());

            holder.adapter_switch_address_edit_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image and the text next to it open the same edit screen for this row's
                    // address.
                    display.editAddress(list.get(position), false);
                }
            });
            holder.adapter_switch_address_edit_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.editAddress(list.get(position), false);
                }
            });

            holder.adapter_switch_address_del.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete and set-default pass the position along with the id, because their
                    // callbacks adjust choosePosition and the list by that index.
                    delAddress(position, list.get(position).getAddress_id());
                }
            });

            holder.adapter_switch_address_default.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDefualtAddress(position, list.get(position).getAddress_id());
                }
            });
            return convertView;
        }

        public class ViewHolder {
            private TextView adapter_switch_address_name;
            private TextView adapter_switch_address_tel;
            private TextView adapter_switch_address_address;
            private ImageView adapter_switch_address_default;
            private ImageView adapter_switch_address_edit_img;
            private TextView adapter_switch_address_edit_text;
            private TextView adapter_switch_address_del;
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // An empty list sends the result without any address extra.
        if (user_address_list.size() > 0) {
            intent.putExtra("USER_ADDRESS_VO", user_address_list.get(myListAdapter.choosePosition));
        }
        // Code 1 differs from the 88 that setData sends, so a caller can tell leaving by back
        // apart from picking a row.
        setResult(1, intent);//设置回传数据
        // The result is set before the screen finishes, or the caller would not receive it.
        super.onBackPressed();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_switch_address;
    }
}

package com.quaviren.dldp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团（tuan_list）：分页列表，点一项打开拼团详情
 */
public class TuanListActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ListView lv_tuan_list;
    private TextView tv_tuan_list_empty;

    private List<JsonObject> tuanList;
    private TuanAdapter adapter;
    private int page = 1;
    private boolean hasNext = false;
    private boolean loading = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuan_list;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        lv_tuan_list = (ListView) findViewById(R.id.lv_tuan_list);
        tv_tuan_list_empty = (TextView) findViewById(R.id.tv_tuan_list_empty);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("我的拼团");
        tuanList = new ArrayList<>();
        adapter = new TuanAdapter(this, tuanList);
        lv_tuan_list.setAdapter(adapter);
        getTuanList(1);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        lv_tuan_list.setOnItemClickListener((parent, view, position, id) -> {
            String tuanId = text(tuanList.get(position), "tuan_id");
            if (tuanId.length() > 0) {
                display.goTuan(tuanId);
            }
        });
        lv_tuan_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasNext && !loading) {
                    getTuanList(page + 1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    /**
     * type=0（全部）、page；err_msg{tuan_list[{tuan_id,name,image,price,status_txt}], next_page}
     */
    private void getTuanList(final int toPage) {
        loading = true;
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", "0");
        params.addBodyParameter("page", String.valueOf(toPage));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.tuan_list, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                loading = false;
                String result = responseInfo.result;
                Logs.e(TAG, "我的拼团: " + result);
                if (result == null || !result.contains("err_code")) {
                    return;
                }
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                String errCode = object.get("err_code").getAsString();
                JsonElement errMsg = object.get("err_msg");
                if ("0".equals(errCode)) {
                    if (toPage == 1) {
                        tuanList.clear();
                    }
                    page = toPage;
                    hasNext = false;
                    if (errMsg != null && errMsg.isJsonObject()) {
                        JsonObject data = errMsg.getAsJsonObject();
                        String next = text(data, "next_page");
                        hasNext = "true".equals(next) || "1".equals(next);
                        if (data.has("tuan_list") && data.get("tuan_list").isJsonArray()) {
                            for (JsonElement item : data.getAsJsonArray("tuan_list")) {
                                if (item.isJsonObject()) {
                                    tuanList.add(item.getAsJsonObject());
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    boolean empty = tuanList.isEmpty();
                    tv_tuan_list_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
                    lv_tuan_list.setVisibility(empty ? View.GONE : View.VISIBLE);
                } else if ("10000".equals(errCode) || "20000".equals(errCode)) {
                    MyApplication.goLogin();
                } else if (errMsg != null && !errMsg.isJsonNull()) {
                    ToastTools.showShort(errMsg.isJsonPrimitive() ? errMsg.getAsString() : errMsg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                loading = false;
                ToastTools.showShort(s);
            }
        });
    }

    /** 字段的文本，没有或为 null 时为 "" */
    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static class TuanAdapter extends BaseAdapter {
        private final Context context;
        private final List<JsonObject> list;

        TuanAdapter(Context context, List<JsonObject> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tuan_list, parent, false);
                holder = new ViewHolder();
                holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_tuan_list_image);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_tuan_list_name);
                holder.tv_price = (TextView) convertView.findViewById(R.id.tv_tuan_list_price);
                holder.tv_status = (TextView) convertView.findViewById(R.id.tv_tuan_list_status);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JsonObject tuan = list.get(position);
            holder.tv_name.setText(text(tuan, "name"));
            holder.tv_price.setText("¥" + text(tuan, "price"));
            holder.tv_price.setTextColor(Constant.getMaincolor());
            holder.tv_status.setText(text(tuan, "status_txt"));
            String image = text(tuan, "image");
            if (image.length() > 0) {
                Glide.with(context).load(image).into(holder.iv_image);
            } else {
                holder.iv_image.setImageDrawable(null);
            }
            return convertView;
        }

        private static class ViewHolder {
            ImageView iv_image;
            TextView tv_name;
            TextView tv_price;
            TextView tv_status;
        }
    }
}

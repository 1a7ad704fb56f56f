/*
 * Shows the logistics timeline for one shipment. initData reads TYPE and EXPRESS_NO from the
 * intent and posts them, together with the shared Constant.StoreId, to the logistics endpoint.
 * When err_code is "0", the reply is parsed into entities and the first entity's data list is
 * given to a new timeline adapter. Error 30001 either opens MainActivity or rewrites
 * Constant.StoreId and repeats the request. Any other code shows err_msg as a toast. The @BindView
 * fields must be bound before initGui reads the title view.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.quaviren.dldp.adapter.OrderOrGoodsWlcxTimeLineAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.OrderDetailsWlcxVo;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.List;

/**
 * Description     物流详情
 */
public class OrderOrGoodsWlcxActivity extends BABaseActivity implements View.OnClickListener {
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;//标题
    @BindView(R.id.activity_order_or_goods_wlcx_list)
    ListView activityOrderOrGoodsWlcxList;

    /**
     * Both fields start empty, but initData overwrites them with the intent extras, which are null
     * when the caller did not supply them.
     */
    private String type = "";

    private String express_no = "";//快递单号

    private OrderDetailsWlcxVo orderDetailsWlcxVo;
    private OrderOrGoodsWlcxTimeLineAdapter timelineAdapter;

    @Override
    protected void initGui() {
        webviewTitleText.setText(getResString(R.string.title_wlcx));
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("TYPE");
        express_no = getIntent().getStringExtra("EXPRESS_NO");

        getWlcxMsg();
    }

    @Override
    protected void initAction() {
        findViewById(R.id.webview_title_leftLin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_title_leftLin:
                finish();
                break;
        }
    }


    /**
     * 获取物流详情
     */
    public void getWlcxMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        // Constant.StoreId is a global, so a value written by the 30001 branch below stays in
        // effect for every later request that reads it.
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("type", type);
        params.addBodyParameter("express_no", express_no);
        Log.e("物流详情", ">>>type: " + type + ">>>express_no:" + express_no);
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_DETAILS_WLCX, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> paramResponseInfo) {
                // The dialog is hidden before any parsing, so it is dismissed even when the reply
                // has no err_code or a later step throws.
                hideProgressDialog();
                String resultStr = paramResponseInfo.result;
                Log.e("物流详情", "onSuccess: " + resultStr);
                JsonObject jsonObject = new JsonParser().parse(resultStr).getAsJsonObject();
                // A reply without err_code leads to nothing beyond hiding the dialog.
                if (jsonObject.has("err_code")) {
                    String errCode = jsonObject.get("err_code").getAsString();
                    if (errCode.equals("0")) {
                        List<OrderDetailsWlcxVo> orderWlcxList = new ResultManager<OrderDetailsWlcxVo>().resolveEntity(OrderDetailsWlcxVo.class, paramResponseInfo.result, "物流查询");
                        // Only the first entity is shown, and a null or empty result leaves the
                        // screen unchanged.
                        if (orderWlcxList != null && !orderWlcxList.isEmpty() && orderWlcxList.get(0) != null) {
                            orderDetailsWlcxVo = orderWlcxList.get(0);
                            setData(orderDetailsWlcxVo);
                        }
                    } else if (errCode.equals("30001")) {
                        JsonElement element = jsonObject.get("err_dom");
                        if (element.getAsString().equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (element.getAsString().equals("1")) {
                            // err_msg carries the store id to retry with
                            Constant.StoreId = jsonObject.get("err_msg").getAsString();
                            // The retry reads the updated global id and runs onStart again, so the
                            // progress dialog reappears until the next reply arrives.
                            getWlcxMsg();
                        }
                    } else
                        ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                }
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(HttpException paramHttpException, String paramString) {
                hideProgressDialog();
                // The failure text comes from the HTTP library and is shown unchanged.
                ToastTools.showShort(paramString);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    private void setData(OrderDetailsWlcxVo orderDetailsWlcxVo) {
        // Row dividers are set to zero height. Each call builds a new adapter over the entity's
        // data list, which replaces any earlier adapter rather than adding to it.
        activityOrderOrGoodsWlcxList.setDividerHeight(0);
        timelineAdapter = new OrderOrGoodsWlcxTimeLineAdapter(this, orderDetailsWlcxVo.getData());
        activityOrderOrGoodsWlcxList.setAdapter(timelineAdapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_or_goods_wlcx;
    }


}

/*
 * Lists a shop's coupons and lets the user claim one by tapping its price. getView fills each row
 * from the CouponUser at that position. It describes validity either as a delay and a day count
 * after claiming or as a fixed start-to-end range. A tap posts the coupon_id to the claim endpoint
 * through getShopDetailCouponLqYhq, and the response goes to the IReceiveCoupon listener from
 * setiReceiveCoupon, or opens a shop page for one error code. The listener is optional; without it
 * the only visible outcome is a toast or the opened shop page.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.ShopDetailsActivity;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.CouponUser;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;

public class  ShopDetailCouponAdapter extends BaseAdapter {

    private Context context;
    private List<CouponUser> coupon_list;
    /**
     * Receives claim progress. It stays null until setiReceiveCoupon is called, and every callback
     * checks it for null first, so it can be set or replaced at any time before a response
     * arrives.
     */
    private IServiece.IReceiveCoupon  iReceiveCoupon;

    public ShopDetailCouponAdapter(Context context, List<CouponUser> coupon_list) {
        this.context = context;
        this.coupon_list = coupon_list;
    }

    @Override
    public int getCount() {
        return coupon_list.size();
    }

    @Override
    public Object getItem(int position) {
        return coupon_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final  int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The four TextViews are inflated and looked up only for a new row; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_detail_coupon, null);
            holder = new ViewHolder();
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_price=(TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_limit_money=(TextView) convertView.findViewById(R.id.tv_limit_money);
            holder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(coupon_list.get(position).getName());
        holder.tv_price.setText(coupon_list.get(position).getFace_money()+" 券");
        // A limit of exactly "0.00" reads as usable without condition; any other value, such as
        // "50.00", gives 满50.00元使用 (usable on spending 50.00 yuan). The test compares strings, so
        // "0" would not match.
        holder.tv_limit_money.setText(coupon_list.get(position).getLimit_money().equals("0.00")?"无条件使用":"满"+coupon_list.get(position).getLimit_money()+"元使用");
        // Null validity fields fall back to "0", so a coupon with no value_type uses the relative
        // wording below.
        String value_type = coupon_list.get(position).getValue_type()!=null?coupon_list.get(position).getValue_type():"0";
        String late_begin = coupon_list.get(position).getLate_begin()!=null?coupon_list.get(position).getLate_begin():"0";
        String late_value =  coupon_list.get(position).getLate_value()!=null?coupon_list.get(position).getLate_value():"0";
        // value_type "0" counts validity from the claim: late_begin "0" with late_value "7" gives
        // "takes effect the day it is claimed, valid 7 days", and late_begin "3" gives "takes
        // effect 3 days after claiming". Any other value_type shows start_time to end_time, each
        // parsed as a long and passed to Util.convert2.
        if(value_type.equals("0")){
            if(late_begin.equals("0")){
                holder.tv_time.setText("领取后当天生效，有效期"+late_value+"天");
            }else{
                holder.tv_time.setText("领取"+late_begin+"天后生效，有效期"+late_value+"天");
            }
        }else{
            holder.tv_time.setText("有效期："+ Util.convert2(Long.parseLong(coupon_list.get(position).getStart_time()))
               +"至"+ Util.convert2(Long.parseLong(coupon_list.get(position).getEnd_time()))  );
        }
        // The listener is replaced on every bind, so a recycled row claims the coupon at its
        // current position rather than the one it first showed.
        holder.tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());
            }
        });
        return convertView;
    }
    /**
     * Sends the claim as a POST, adding coupon_id to the request parameters from APPRestClient;
     * the callbacks run when the request starts, succeeds or fails.
     */
    public void getShopDetailCouponLqYhq(final String coupon_id) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("coupon_id", coupon_id);

        APPRestClient rest = new APPRestClient();
        rest.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                if(iReceiveCoupon!=null){
                    iReceiveCoupon.start();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                    String s = responseInfo.result;
                    final String REG_TO_JUDE_TO_SUCESS = "err_code";
                    final String REG_RETURN_MSG = "err_msg";
                    final String REG_ERR_DOM = "err_dom";

                    // A body without the text err_code is ignored: there is no listener call and
                    // no toast.
                    if (s.contains(REG_TO_JUDE_TO_SUCESS)) {
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(s).getAsJsonObject();
                        if (jsonObject.has(REG_TO_JUDE_TO_SUCESS)) {
                            JsonElement errCodeElement = jsonObject.get(REG_TO_JUDE_TO_SUCESS);
                            //没有报错  说明领取成功的
                            if (errCodeElement.getAsString().equals("0")) {
                                if(iReceiveCoupon!=null){
                                    iReceiveCoupon.onSuccess();
                                }
                            }else if(errCodeElement.getAsString().equals("30001")){
                                JsonElement REG_ERR_DOMElement = jsonObject.get(REG_ERR_DOM);
                                if(REG_ERR_DOMElement.getAsString().equals("2")){//去店铺
                                    Intent i = new Intent(context, ShopDetailsActivity.class);
                                    i.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                    context.startActivity(i);
                                }else if(REG_ERR_DOMElement.getAsString().equals("1")){
                                }
                            } else if (jsonObject.has(REG_RETURN_MSG)) {
                                JsonElement msgElement = jsonObject.get(REG_RETURN_MSG);
                                ToastTools.showShort(msgElement.getAsString());
                                if(iReceiveCoupon != null){
                                    iReceiveCoupon.error(msgElement.getAsString());
                                }
                            }else if(iReceiveCoupon != null){
                                iReceiveCoupon.error("领取失败");
                            }
                        }
                    }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                // On a network or HTTP failure, the library's message goes straight to the
                // listener.
                if(iReceiveCoupon != null){
                    iReceiveCoupon.error(msg);
                }
            }
        });
    }
    public void setiReceiveCoupon(IServiece.IReceiveCoupon iReceiveCoupon){
        this.iReceiveCoupon = iReceiveCoupon;
    }
    public class ViewHolder {
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_limit_money;
        private TextView tv_time;
    }
}

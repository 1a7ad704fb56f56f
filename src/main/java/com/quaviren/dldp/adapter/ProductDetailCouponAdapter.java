/*
 * Lists a product's coupons and claims one when its row is tapped. getView binds each CouponUser
 * into a recycled row and wires both the content area and the claim area to
 * getShopDetailCouponLqYhq. That method posts the coupon id and reacts to err_code in the JSON
 * reply. On "0" it calls the IDismiss callback registered through setiDismiss and toasts the
 * message; on "30001" with err_dom "2" it opens the shop screen; any other code toasts err_msg.
 * The callback is read when the reply arrives, so it only has to be set before a claim succeeds.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.quaviren.dldp.entity.CouponUser;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;

public class ProductDetailCouponAdapter extends BaseAdapter {
    private Context context;
    /**
     * Optional callback, called only after a claim returns err_code "0". It stays null unless set,
     * and the single use checks for null.
     */
    public IDismiss iDismiss;
    public interface IDismiss {
        void dismiss();
    }

    public void setiDismiss(IDismiss iDismiss) {
        this.iDismiss = iDismiss;
    }

    /**
     * Caches the row's views so a recycled row skips findViewById. rl_content and rl_lingqu are
     * both wired to the same claim request.
     */
    public class ViewHolder {
        private TextView tv_name, tv_number,tv_price,tv_limit_money,tv_time,tv_desc;
        private LinearLayout ll_add;
        private RelativeLayout rl_lingqu,rl_content;


    }


    private List<CouponUser> coupon_list;

    public ProductDetailCouponAdapter(Context context,
                                      List<CouponUser> coupon_list) {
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
    public View getView(final int position, View view, ViewGroup parent) {
        View view2 = view;
        ViewHolder holder = null;
        if (view2 == null) {
            holder = new ViewHolder();
            view2 = LayoutInflater.from(context).inflate(
                    R.layout.adapter_product_detail_coupon, null);
            holder.tv_name = (TextView) view2.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) view2.findViewById(R.id.tv_number);
            holder.tv_price = (TextView) view2.findViewById(R.id.tv_price);
            holder.tv_limit_money = (TextView) view2.findViewById(R.id.tv_limit_money);
            holder.tv_time = (TextView) view2.findViewById(R.id.tv_time);
            holder.tv_desc = (TextView) view2.findViewById(R.id.tv_desc);
            holder.rl_lingqu=(RelativeLayout)view2.findViewById(R.id.rl_lingqu );
            holder.rl_content = (RelativeLayout) view2.findViewById(R.id.rl_content);
            holder.ll_add = (LinearLayout) view2.findViewById(R.id.ll_add);
            // Storing the holder as the tag is what the else branch reads back for recycled rows.
            view2.setTag(holder);
        } else {
            holder = (ViewHolder) view2.getTag();
        }
        holder.tv_name.setText(coupon_list.get(position).getName());
        holder.tv_number.setText(coupon_list.get(position).getNumber());
        holder.tv_price.setText("优惠金额：" +coupon_list.get(position).getFace_money());
        holder.tv_limit_money.setText("满"+coupon_list.get(position).getLimit_money()+"元使用");
        // Start and end times must be numeric strings, since Long.parseLong throws
        // NumberFormatException otherwise. Each is passed to Util.convert2 and joined as
        // "有效期：start至end".
        holder.tv_time.setText("有效期：" + Util.convert2(Long.parseLong(coupon_list.get(position).getStart_time()))+"至"+Util.convert2(Long.parseLong(coupon_list.get(position).getEnd_time())));
        // Only an exact empty string gets the placeholder; any other value, including whitespace,
        // is shown after the "描述：" prefix.
        if("".equals(coupon_list.get(position).getDesc())){
            holder.tv_desc.setText("描述：暂无描述");
        }else{
            holder.tv_desc.setText("描述："+coupon_list.get(position).getDesc());
        }
        // Tapping the row body and tapping the claim area send the same request for this
        // position's coupon id.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());

            }
        });
   holder.rl_lingqu.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
           getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());


       }
   });


        return view2;
    }
    /**
     * Adds the coupon id to APPRestClient's base request params and posts them to
     * SHOP_PERSONAL_CENTER_LQ_YHQ. The outcome is visible only through onSuccess; start, progress
     * and failure are ignored.
     */
    public void getShopDetailCouponLqYhq(String coupon_id) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("coupon_id", coupon_id);
        new APPRestClient()
                .getHttpClient()
                .send(HttpRequest.HttpMethod.POST,
                        ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ, params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onLoading(long total, long current,
                                                  boolean isUploading) {
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                // A reply whose text lacks err_code is dropped without parsing. A
                                // reply that contains it must be a JSON object, or parse and
                                // getAsJsonObject throw.
                                if (responseInfo.result.contains("err_code")) {
                                    JsonParser parser = new JsonParser();
                                    JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                                    if (object.has("err_code")) {
                                        JsonElement jsonElement = object
                                                .get("err_code");
                                        // err_code is compared as a string, so a JSON 0 and a JSON
                                        // "0" both match. On success the host is closed through
                                        // iDismiss if one is set, and then err_msg is toasted when
                                        // present.
                                        if (jsonElement.getAsString().equals("0")) {
                                            if (iDismiss!=null){
                                                iDismiss.dismiss();
                                            }
                                            if (object.has("err_msg")) {
                                                ToastTools
                                                        .showShort(object.get("err_msg").getAsString());
                                            }
                                        }
                                        else if (jsonElement.getAsString().equals("30001")) {
                                            // For code 30001, err_dom must be present because it
                                            // is read without a has() check. A value of "2" opens
                                            // ShopDetailsActivity with err_msg passed as the
                                            // SHOP_ID extra; "1" or any other value does nothing.
                                            if (object.get("err_dom")
                                                    .getAsString().equals("2")) {
                                                Intent intent = new Intent(
                                                        context,
                                                        ShopDetailsActivity.class);
                                                intent.putExtra(
                                                        "SHOP_ID",
                                                        object.get(
                                                                        "err_msg")
                                                                .getAsString());
                                                context.startActivity(intent);
                                            } else {
                                                if (object.get(
                                                                "err_dom")
                                                        .getAsString().equals("1")) {
                                                }
                                            }
                                        } else {
                                            // Every other err_code only toasts err_msg, if the
                                            // reply has one.
                                            if (object.has("err_msg")) {
                                                ToastTools
                                                        .showShort(object.get(
                                                                        "err_msg")
                                                                .getAsString());
                                            }
                                        }
                                    }
                                }
                            }
                        });
    }

}

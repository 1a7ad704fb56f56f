/*
 * Lists a shop's articles, each row showing a product image, names, time, a collect count with a
 * heart icon, an optional grid of article images, and two buttons that open the shop. Tapping the
 * collect area posts the article and store ids to SHOP_DETAIL_DPDT_SC. On success the row's item
 * flips its mycollected flag, and if the row still shows that item, the heart and count update in
 * place. A 30001 error code either opens a shop page or resends the request with another store id,
 * as the response's err_dom says.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaviren.dldp.entity.ShopDetailArticleListVo;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopDetailArticleMoreAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference. The collect callback writes mycollected back into these elements, so the
     * new state survives scrolling and rebinding.
     */
    private List<ShopDetailArticleListVo> activity_arr;

    public ShopDetailArticleMoreAdapter(Context context, List<ShopDetailArticleListVo> activity_arr) {
        this.context = context;
        this.activity_arr = activity_arr;
    }

    @Override
    public int getCount() {
        return activity_arr.size();
    }

    @Override
    public Object getItem(int position) {
        return activity_arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_article_more, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
            holder.gv_img = (GridView) convertView.findViewById(R.id.gv_img);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
            holder.iv_aixin = (ImageView) convertView.findViewById(R.id.iv_aixin);
            holder.tv_goShop = (TextView) convertView.findViewById(R.id.tv_goShop);
            holder.tv_buy = (TextView) convertView.findViewById(R.id.tv_buy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // "1" shows the filled heart and "0" the outline; any other value, including null, leaves
        // the icon unchanged.
        if ("1".equals(activity_arr.get(position).getMycollected())) {
            holder.iv_aixin.setImageResource(R.drawable.product_heart_love);
        } else if ("0".equals(activity_arr.get(position).getMycollected())) {
            holder.iv_aixin.setImageResource(R.drawable.product_heart);
        }

        // A null image cancels the row's load and clears it.
        ImageLoader.getInstance().displayImage(activity_arr.get(position).getProduct_image(), holder.iv_img);

        holder.tv_title.setText(activity_arr.get(position).getTitle());
        holder.tv_desc.setText(activity_arr.get(position).getDesc());
        holder.tv_name.setText(activity_arr.get(position).getProduct_name());
        holder.tv_time.setText(activity_arr.get(position).getTime());
        holder.tv_collect.setText(activity_arr.get(position).getCollect());
        // The tag records which item this row currently shows. The collect callback compares it
        // with its own item to learn whether the row was recycled for another position before the
        // response arrived.
        holder.tv_collect.setTag(activity_arr.get(position));

        // Each bind builds a new ShopArticleImgAdapter for this item's images, then
        // ListviewHelper.setGridViewHeightBasedOnChildren adjusts the grid to them. With no images
        // the adapter is cleared, so a recycled row shows none of the previous item's pictures.
        if (activity_arr.get(position).getImages_arr() != null && activity_arr.get(position).getImages_arr().size() > 0) {
            holder.gv_img.setAdapter(new ShopArticleImgAdapter(context, activity_arr.get(position).getImages_arr()));
            ListviewHelper.setGridViewHeightBasedOnChildren(holder.gv_img);
        } else {
            holder.gv_img.setAdapter(null);
        }

        // The shop link and the buy button both open ShopDetailsActivity with the same three
        // extras.
        holder.tv_goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("SHOP_ID", activity_arr.get(position).getStore_id());
                intent.putExtra("SHOP_NAME", activity_arr.get(position).getShop_name());
                intent.putExtra("SHOP_LOGO", activity_arr.get(position).getShop_logo());
                context.startActivity(intent);
            }
        });
        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("SHOP_ID", activity_arr.get(position).getStore_id());
                intent.putExtra("SHOP_NAME", activity_arr.get(position).getShop_name());
                intent.putExtra("SHOP_LOGO", activity_arr.get(position).getShop_logo());
                context.startActivity(intent);
            }
        });
        // Rebuilt on each bind, so the listener captures this row's position and holder.
        holder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCollect(activity_arr.get(position).getQuaviren_id(), activity_arr.get(position).getStore_id());
            }

            // Declared inside the listener so the callback can reach the captured holder and
            // position; it calls itself again for the err_dom "1" case.
            private void getCollect(final String quaviren_id, final String storeId) {
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("aid", quaviren_id);
                params.addBodyParameter("store_id", storeId);
                // The request runs asynchronously. onStart and onFailure are empty, so a failed
                // request changes no state and shows no message.
                new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_DPDT_SC, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Bodies that lack the text "err_code" are ignored without being parsed.
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();  //创建JsonObject对象
                            if (json.has("err_code")) {
                                JsonElement err_code = json.get("err_code");
                                if (err_code.getAsString().equals("0")) {
                                    // Identity comparison: true only while the row's tv_collect
                                    // tag is still this exact item object.
                                    boolean shown = holder.tv_collect.getTag() == activity_arr.get(position);
                                    // Any value other than "0" counts as collected and becomes
                                    // "0". Example: "0" becomes "1" and a shown count of "12"
                                    // becomes "13"; "1" becomes "0" and "12" becomes "11". The
                                    // count is parsed from the displayed text, so non-numeric text
                                    // throws NumberFormatException.
                                    if (activity_arr.get(position).getMycollected().equals("0")) {
                                        activity_arr.get(position).setMycollected("1");
                                        if (shown) {
                                            holder.iv_aixin.setImageResource(R.drawable.product_heart_love);
                                            int tv_collect = Integer.parseInt(holder.tv_collect.getText().toString()) + 1;
                                            holder.tv_collect.setText(tv_collect + "");
                                        }
                                    } else {
                                        activity_arr.get(position).setMycollected("0");
                                        if (shown) {
                                            holder.iv_aixin.setImageResource(R.drawable.product_heart);
                                            int tv_collect = Integer.parseInt(holder.tv_collect.getText().toString()) - 1;
                                            holder.tv_collect.setText(tv_collect + "");
                                        }
                                    }
                                    // The server's err_msg is toasted only on this success path.
                                    if (json.has("err_msg")) {
                                        ToastTools.showShort(json.get("err_msg").getAsString());
                                    }
                                } else if (err_code.getAsString().equals("30001")) {
                                    if (json.get("err_dom").getAsString().equals("2")) {
                                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                                        intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                                        context.startActivity(intent);
                                    } else if (json.get("err_dom").getAsString().equals("1")) {
                                        final String id = quaviren_id;
                                        final String asString = json.get("err_msg").getAsString();
                                        // The resent request is handled by this same callback, so
                                        // another err_dom "1" reply sends yet another request.
                                        getCollect(id, asString);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public ImageView iv_img;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_collect;
        private GridView gv_img;
        private TextView tv_title;
        private TextView tv_desc;
        private LinearLayout ll_collect;
        private ImageView iv_aixin;
        private TextView tv_goShop;
        private TextView tv_buy;
    }
}

/*
 * Shows shop articles as endlessly repeating rows, each with an image, name, time, collect count,
 * heart icon and a grid of extra pictures. Positions wrap over BABaseAdapter's items, as in a
 * carousel. Tapping the collect area posts a toggle to the server. On success the item's
 * mycollected flag flips between "0" and "1", and if the row still shows that item, the heart and
 * count change in place. A 30001 reply either opens a shop page or repeats the request with a
 * store id the server returns.
 */
package com.quaviren.dldp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaviren.dldp.activity.ShopDetailsActivity;
import com.quaviren.dldp.adapter.base.BABaseAdapter;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.ContentArticleActivityArrVo;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

public class DynamicBannersViewFlowForShopArticleAdapter extends BABaseAdapter {
    private Context context;
    private JumpWebView jumpWebView;

    public DynamicBannersViewFlowForShopArticleAdapter(Activity context, JumpWebView jumpWebView) {
        this.context = context;
        this.jumpWebView = jumpWebView;
    }

    public Object getItem(int position) {
        // Wraps the position onto the real list: position 5 with 2 items gives item 1. An empty
        // list makes the modulo throw.
        return items.get(position % items.size());
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Reported as effectively unbounded so the rows repeat without end.
        return Integer.MAX_VALUE;
    }

    /**
     * Caches the row's views in its tag so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        public ImageView iv_img;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_collect;
        private GridView gv_img;
        private LinearLayout ll_collect;
        private ImageView iv_aixin;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_article, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
            holder.gv_img = (GridView) convertView.findViewById(R.id.gv_img);
            holder.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
            holder.iv_aixin = (ImageView) convertView.findViewById(R.id.iv_aixin);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final ContentArticleActivityArrVo vo = (ContentArticleActivityArrVo) getItem(position);
        // The heart follows mycollected: "1" shows the filled icon and "0" the outline. Any other
        // value leaves whatever icon the recycled row had.
        if ("1".equals(vo.getMycollected())){
            holder.iv_aixin.setImageResource(R.drawable.product_heart_love);
        }else if ("0".equals(vo.getMycollected())){
            holder.iv_aixin.setImageResource(R.drawable.product_heart);
        }
        // A null picture shows empty_default, Glide's error drawable.
        Glide.with(context).load(vo.getProduct_image()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(holder.iv_img);
        holder.tv_name.setText(vo.getProduct_name());
        holder.tv_time.setText(vo.getTime());
        holder.tv_collect.setText(vo.getCollect());
        // The picture grid gets a fresh adapter on every bind, or none without pictures. Its height is then set from its
        // children so the grid lays out fully inside a scrolling row.
        if (vo.getPicture_list() != null && vo.getPicture_list().size() > 0){
            ShopArticleImgAdapter adapter = new ShopArticleImgAdapter(context, vo.getPicture_list());
            holder.gv_img.setAdapter(adapter);
            ListviewHelper.setGridViewHeightBasedOnChildren(holder.gv_img);
        }else{
            holder.gv_img.setAdapter(null);
        }
        // Final copy so the click listener and the asynchronous reply can reach this row's views.
        final ViewHolder viewHolder = holder;
        // The collect area is tagged with the item it now shows, so a late reply can tell whether
        // the row has since been recycled for another item.
        holder.ll_collect.setTag(vo);
        holder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCollect(vo.getQuaviren_id(), vo.getStore_id());
            }

            // POSTs aid (the article's quaviren_id) and store_id to the collect endpoint; the
            // reply is handled asynchronously. The method can call itself again when the server
            // asks for a different store.
            private void getCollect(final String quaviren_id, final String store_id) {
                RequestParams param  = APPRestClient.getRequestParams();
                param.addBodyParameter("aid", quaviren_id);
                param.addBodyParameter("store_id", store_id);
                new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.SHOP_DETAIL_DPDT_SC,param,new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException exception, String msg) {

                    }

                    @Override
                    public void onStart() {


                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo.result.contains("err_code")){
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                            if (jsonObject.has("err_code")){
                                JsonElement err_code = jsonObject.get("err_code");
                                if (err_code.getAsString().equals("0")){
                                    // bound stays true only while the row's tag is still this
                                    // item; otherwise only the data flag changes, and the next
                                    // bind draws the new state.
                                    boolean bound = viewHolder.ll_collect.getTag() == vo;
                                    // The reply does not carry the new state, so the flag is
                                    // flipped from its current value and the shown count moves by
                                    // one: "12" becomes "13" on collect and "11" on uncollect.
                                    // Integer.parseInt needs the count text to be a whole number.
                                    if (vo.getMycollected().equals("0")){
                                        vo.setMycollected("1");
                                        if (bound){
                                            viewHolder.iv_aixin.setImageResource(R.drawable.product_heart_love);
                                            int collect = Integer.parseInt(viewHolder.tv_collect.getText().toString()) + 1;
                                            viewHolder.tv_collect.setText(collect+"");
                                        }
                                    }else{
                                        vo.setMycollected("0");
                                        if (bound){
                                            viewHolder.iv_aixin.setImageResource(R.drawable.product_heart);
                                            int collect = Integer.parseInt(viewHolder.tv_collect.getText().toString()) - 1;
                                            viewHolder.tv_collect.setText(collect+"");
                                        }
                                    }
                                    // On success, err_msg is toasted when the reply includes it.
                                    if (jsonObject.has("err_msg")){
                                        ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                                    }
                                }else if (err_code.getAsString().equals("30001")){
                                    // err_dom "2" opens ShopDetailsActivity with err_msg as the
                                    // SHOP_ID extra.
                                    if (jsonObject.get("err_dom").getAsString().equals("2")){
                                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                        context.startActivity(intent);
                                    }else if (jsonObject.get("err_dom").getAsString().equals("1")){
                                        // err_dom "1" sends the request again with err_msg as the
                                        // store id, and any further such reply triggers yet
                                        // another request.
                                        getCollect(quaviren_id, jsonObject.get("err_msg").getAsString());
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
        return convertView;
    }
    /**
     * Callback type taken by the constructor.
     */
    public interface JumpWebView {
        public void jump(String name , String linkUrl);
    }

}

/*
 * Supplies the paging base class with this screen's layout, list and empty-view ids, the reply key
 * tuan_list and a request for each page, and keeps each reply object unchanged as an item. The
 * adapter is built over the base class's own items list, so rows show that list as it stands when
 * drawn. A tap reads tuan_id from the item at the tapped position and opens the detail screen only
 * when that id is non-empty.
 */
package com.quaviren.dldp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.OrderController;

import java.util.List;

/**
 * 我的拼团（tuan_list）：分页列表，点一项打开拼团详情
 */
public class TuanListActivity extends PagedListActivity<JsonObject> {

    private final OrderController controller = new OrderController();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuan_list;
    }

    @Override
    protected String title() {
        return "我的拼团";
    }

    @Override
    protected int listViewId() {
        return R.id.lv_tuan_list;
    }

    @Override
    protected int emptyViewId() {
        return R.id.tv_tuan_list_empty;
    }

    @Override
    protected String listKey() {
        return "tuan_list";
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter stores this same items list, not a copy, so rows follow every change the
        // base class makes to it without a new adapter.
        return new TuanAdapter(this, items);
    }

    @Override
    protected JsonObject parseItem(JsonObject item) {
        // Items stay raw JSON; the adapter later reads name, image, price and status_txt straight
        // from each one.
        return item;
    }

    @Override
    protected void initAction() {
        // The base class's own actions are kept, and only the row click is added on top of them.
        super.initAction();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes items directly, and the length check means a row whose id text
            // comes back empty opens nothing.
            String tuanId = text(items.get(position), "tuan_id");
            if (tuanId.length() > 0) {
                display.goTuan(tuanId);
            }
        });
    }

    /**
     * type=0（全部）、page；err_msg{tuan_list[{tuan_id,name,image,price,status_txt}], next_page}
     */
    @Override
    protected void request(int page, IServiece.IJson cb) {
        controller.getMyTuanList(0, page, cb);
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
            // The row position doubles as the id, so an id moves when rows are inserted or removed
            // before it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is no recycled view; its four child views are
            // found once and kept in the tag, so recycled rows skip the lookups.
            if (convertView == null) {
                // Passing the parent with false gives the row the parent's layout params without
                // attaching it, since the list view attaches rows itself.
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
            // The price is shown after a yen sign, so a price of 9.9 reads ¥9.9; the colour is set
            // again on every bind so a recycled row cannot keep an older one.
            holder.tv_price.setText("¥" + text(tuan, "price"));
            holder.tv_price.setTextColor(Constant.getMaincolor());
            holder.tv_status.setText(text(tuan, "status_txt"));
            String image = text(tuan, "image");
            // A recycled row may still have a load running for another item; starting a new load
            // on the same view, even with null, replaces it, and the drawable is then cleared so
            // no stale picture remains.
            if (image.length() > 0) {
                Glide.with(context).load(image).into(holder.iv_image);
            } else {
                Glide.with(context).load((String) null).into(holder.iv_image);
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

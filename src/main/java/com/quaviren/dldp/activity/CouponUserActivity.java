/*
 * Shows the user's coupons as a paged list by filling in the hooks of PagedListActivity: layout
 * and view ids, title, the JSON key that holds each page's items, Gson parsing of one item, and
 * the controller call that fetches a page. items is inherited from PagedListActivity, and the
 * adapter gets that same list reference, so it renders whatever the base class has put there. Each
 * row shows the name, the face value in the main color, a spending threshold and a validity range
 * built from second timestamps.
 */
package com.quaviren.dldp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.UserController;
import com.quaviren.dldp.entity.CouponUser;
import com.quaviren.dldp.utils.Util;

import java.util.List;

/**
 * 我的礼券（coupon_user）：分页列表，滑到底部加载下一页
 */
public class CouponUserActivity extends PagedListActivity<CouponUser> {

    private final UserController controller = new UserController();
    private final Gson gson = new Gson();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupon_user;
    }

    @Override
    protected String title() {
        return "我的礼券";
    }

    @Override
    protected int listViewId() {
        return R.id.lv_coupon_user;
    }

    @Override
    protected int emptyViewId() {
        return R.id.tv_coupon_user_empty;
    }

    @Override
    protected String listKey() {
        return "coupon_list";
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new CouponUserAdapter(this, items);
    }

    /**
     * Maps one object from coupon_list onto CouponUser by field name. Gson ignores JSON keys that
     * have no matching field.
     */
    @Override
    protected CouponUser parseItem(JsonObject item) {
        return gson.fromJson(item, CouponUser.class);
    }

    /**
     * page；err_msg{coupon_list[], next_page}
     */
    @Override
    protected void request(int page, IServiece.IJson cb) {
        // page is passed through as given. The base class decides which page to ask for and reads
        // coupon_list and next_page from the reply.
        controller.getCouponUser(page, cb);
    }

    /**
     * Static, so it holds no implicit reference to the activity, only the Context passed in. It
     * keeps the list reference it was given and does not copy it.
     */
    private static class CouponUserAdapter extends BaseAdapter {
        private final Context context;
        private final List<CouponUser> list;

        CouponUserAdapter(Context context, List<CouponUser> list) {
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
            // The position doubles as the id, so ids do not stay stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row and caches its four TextViews only when no recycled row is offered.
            // Recycled rows carry their ViewHolder in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_user, parent, false);
                holder = new ViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_coupon_user_name);
                holder.tv_limit = (TextView) convertView.findViewById(R.id.tv_coupon_user_limit);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_coupon_user_time);
                holder.tv_money = (TextView) convertView.findViewById(R.id.tv_coupon_user_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CouponUser coupon = list.get(position);
            holder.tv_name.setText(coupon.getName());
            // For example, face_money "20" shows as ¥20.
            holder.tv_money.setText("¥" + coupon.getFace_money());
            holder.tv_money.setTextColor(Constant.getMaincolor());
            String limit = coupon.getLimit_money();
            // A null, "0" or "0.00" threshold shows as no minimum. Any other text, for example
            // "50", becomes 满50元可用.
            holder.tv_limit.setText(limit == null || "0.00".equals(limit) || "0".equals(limit) ? "无门槛" : "满" + limit + "元可用");
            // Both ends pass through time(), so a numeric timestamp becomes a date and any other
            // text is shown as it is.
            holder.tv_time.setText(time(coupon.getStart_time()) + " 至 " + time(coupon.getEnd_time()));
            return convertView;
        }

        /** 秒级时间戳转日期，不是数字时原样显示 */
        private static String time(String seconds) {
            // Long.parseLong throws NumberFormatException for null as well as for non-numeric
            // text, so both cases land in the catch. There, null becomes an empty string.
            try {
                return Util.convert2(Long.parseLong(seconds));
            } catch (NumberFormatException e) {
                return seconds == null ? "" : seconds;
            }
        }

        /**
         * Holds a row's views so that getView skips findViewById on recycled rows.
         */
        private static class ViewHolder {
            TextView tv_name;
            TextView tv_limit;
            TextView tv_time;
            TextView tv_money;
        }
    }
}

package com.quaviren.dldp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.CouponUser;
import com.quaviren.dldp.entity.ShopPersonalCenterYhqVo;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼券（coupon_user）：分页列表，滑到底部加载下一页
 */
public class CouponUserActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ListView lv_coupon_user;
    private TextView tv_coupon_user_empty;

    private List<CouponUser> couponList;
    private CouponUserAdapter adapter;
    private int page = 1;
    private boolean hasNext = false;
    private boolean loading = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupon_user;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        lv_coupon_user = (ListView) findViewById(R.id.lv_coupon_user);
        tv_coupon_user_empty = (TextView) findViewById(R.id.tv_coupon_user_empty);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("我的礼券");
        couponList = new ArrayList<>();
        adapter = new CouponUserAdapter(this, couponList);
        lv_coupon_user.setAdapter(adapter);
        getCouponList(1);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        lv_coupon_user.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasNext && !loading) {
                    getCouponList(page + 1);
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
     * page；err_msg{coupon_list[], next_page}
     */
    private void getCouponList(final int toPage) {
        loading = true;
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", String.valueOf(toPage));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.coupon_user, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                loading = false;
                Logs.e(TAG, "我的礼券: " + responseInfo.result);
                // 出错时 ResultManager 已提示 err_msg 或转去登录
                List<ShopPersonalCenterYhqVo> list = new ResultManager<ShopPersonalCenterYhqVo>()
                        .resolveEntity(ShopPersonalCenterYhqVo.class, responseInfo.result, "我的礼券");
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    showEmpty();
                    return;
                }
                ShopPersonalCenterYhqVo vo = list.get(0);
                if (toPage == 1) {
                    couponList.clear();
                }
                page = toPage;
                if (vo.getCoupon_list() != null) {
                    couponList.addAll(vo.getCoupon_list());
                }
                hasNext = "true".equals(vo.getNext_page()) || "1".equals(vo.getNext_page());
                adapter.notifyDataSetChanged();
                showEmpty();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                loading = false;
                ToastTools.showShort(s);
            }
        });
    }

    private void showEmpty() {
        boolean empty = couponList.isEmpty();
        tv_coupon_user_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        lv_coupon_user.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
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
            holder.tv_money.setText("¥" + coupon.getFace_money());
            holder.tv_money.setTextColor(Constant.getMaincolor());
            String limit = coupon.getLimit_money();
            holder.tv_limit.setText(limit == null || "0.00".equals(limit) || "0".equals(limit) ? "无门槛" : "满" + limit + "元可用");
            holder.tv_time.setText(time(coupon.getStart_time()) + " 至 " + time(coupon.getEnd_time()));
            return convertView;
        }

        /** 秒级时间戳转日期，不是数字时原样显示 */
        private static String time(String seconds) {
            try {
                return Util.convert2(Long.parseLong(seconds));
            } catch (NumberFormatException e) {
                return seconds == null ? "" : seconds;
            }
        }

        private static class ViewHolder {
            TextView tv_name;
            TextView tv_limit;
            TextView tv_time;
            TextView tv_money;
        }
    }
}

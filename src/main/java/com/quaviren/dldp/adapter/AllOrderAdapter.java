/*
 * Builds one list row per order, showing the store, order type, total, a nested list of the
 * order's products and up to three action buttons. The labels and handlers of those buttons depend
 * on the order's status code. getView reuses rows through a ViewHolder kept in the view tag, so
 * each bind overwrites styling, visibility, text and listeners with the current order's values.
 * Product taps pass through AllOrderItemAdapter to display.goProDetail. Cancel and confirm-receipt
 * go to the IOrderOperation, pay and order detail go to display, and the verification-code button
 * goes to the OnBtClickListener. Taps that need an unset listener do nothing.
 */
package com.quaviren.dldp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.AllOrderListOrderListVo;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

import java.util.List;

/**
 * 全部订单adapter
 */

public class AllOrderAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and read colors and drawables, and handed to every nested product
     * adapter.
     */
    private Activity context;
    /**
     * Held by reference, not copied; getList() returns this same list, and each getView reads it
     * again.
     */
    private List<AllOrderListOrderListVo> list;
    private OnBtClickListener onBtClickListener;
    /**
     * Receiver for product-detail, order-detail and payment navigation; the handlers call it
     * directly, so it must be non-null.
     */
    private Display display;
    /**
     * Optional; while it is null, the cancel and confirm-receipt buttons ignore taps.
     */
    private IServiece.IOrderOperation iOrderOperation;

    public void setiOrderOperation(IServiece.IOrderOperation iOrderOperation) {
        this.iOrderOperation = iOrderOperation;
    }

    public AllOrderAdapter(Activity context, List<AllOrderListOrderListVo> list, Display display) {
        this.context = context;
        this.list = list;
        this.display = display;
    }

    public void setOnBtClickListener(OnBtClickListener onBtClickListener) {
        this.onBtClickListener = onBtClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int orderPosition) {
        return list.get(orderPosition);
    }

    @Override
    public long getItemId(int orderPosition) {
        // The id is simply the position, so it does not stay with an order when the list changes.
        return orderPosition;
    }

    @Override
    public View getView(final int orderPosition, View view, ViewGroup viewGroup) {
        AllOrderAdapter.ViewHolder viewHolder;
        // A null view means there is no row to recycle; otherwise the holder cached in the tag is
        // reused, and everything below overwrites what the previous order left.
        if (view == null) {
            // Inflated without a parent, so the layout params of the XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_all_order, null);
            viewHolder = new AllOrderAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AllOrderAdapter.ViewHolder) view.getTag();
        }
        // The theme color from Constant tints the total, the type and the store icon; buttons 1
        // and 2 get gray text on a gray background, and button 3 gets a rounded background with
        // white text.
        viewHolder.adapterAllOrderAllPrice.setTextColor(Constant.getMaincolor());
        viewHolder.tvOrderType.setTextColor(Constant.getMaincolor());
        viewHolder.ivStore.setColorFilter(Constant.getMaincolor());
        viewHolder.adapterAllOrderBtn1.setTextColor(context.getResources().getColor(R.color.black_666));
        viewHolder.adapterAllOrderBtn1.setBackground(context.getResources().getDrawable(R.drawable.circle_gray_bg_details));

        viewHolder.adapterAllOrderBtn2.setTextColor(context.getResources().getColor(R.color.black_666));
        viewHolder.adapterAllOrderBtn2.setBackground(context.getResources().getDrawable(R.drawable.circle_gray_bg_details));

        viewHolder.adapterAllOrderBtn3.setBackground(SizeUtil.getRoundDrawable(viewHolder.adapterAllOrderBtn3, 6, new int[]{10, 10, 10, 10}));
        viewHolder.adapterAllOrderBtn3.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.adapter_all_order_code.setBackground(SizeUtil.getRoundDrawable(viewHolder.adapter_all_order_code, 6, new int[]{10, 10, 10, 10}));
        // Captured as final for the code-button handler; the other handlers re-read
        // list.get(orderPosition) at tap time, so they act on whatever the list holds at that
        // index then.
        final AllOrderListOrderListVo allOrderListOrderListVo = list.get(orderPosition);
        // The verification code must be non-null here; a non-empty code shows the code button and
        // an empty one hides it.
        if (!allOrderListOrderListVo.getVerify_image_code().isEmpty()) {
            viewHolder.adapter_all_order_code.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adapter_all_order_code.setVisibility(View.GONE);
        }
        // Each bind builds a new nested adapter from this order's product list and the order
        // itself, and attaches a fresh LinearLayoutManager with it.
        final AllOrderItemAdapter allOrderItemAdapter = new AllOrderItemAdapter(context, list.get(orderPosition).getOrder_product_list(), list.get(orderPosition));
        viewHolder.adapterAllOrderList.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.adapterAllOrderList.setAdapter(allOrderItemAdapter);
        String is_live_order = list.get(orderPosition).getIs_live_order();

        // Only the exact string "1" shows the live-order tag; is_live_order must be non-null.
        viewHolder.tag_is_live_order.setVisibility(is_live_order.equals("1") ? View.VISIBLE : View.GONE);

        // A total of 25.50 is shown as 合计：￥25.50元 (total, in yuan).
        viewHolder.adapterAllOrderAllPrice.setText("合计：￥" + list.get(orderPosition).getTotal() + "元");
        viewHolder.tvOrderStoreName.setText(list.get(orderPosition).getStore());
        viewHolder.tvOrderType.setText(list.get(orderPosition).getType_name());

        allOrderItemAdapter.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // position indexes the nested adapter's copy of the products; the guard only
                // checks that this order's list is non-empty before reading that index from it.
                if (list.get(orderPosition).getOrder_product_list() != null && list.get(orderPosition).getOrder_product_list().size() > 0) {
                    display.goProDetail(list.get(orderPosition).getOrder_product_list().get(position).getProduct_id(), list.get(orderPosition).getOrder_product_list().get(position).getName(), "");
                }
            }
        });
        viewHolder.adapter_all_order_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtClickListener != null) {
                    // Concatenating "" turns a null code into the text "null" instead of passing
                    // null.
                    onBtClickListener.onHxClick(allOrderListOrderListVo.getVerify_image_code() + "");
                }
            }
        });
        viewHolder.adapterAllOrderBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling needs both a listener and an order number; if either is missing, the
                // tap is ignored.
                if (iOrderOperation != null && null != list.get(orderPosition).getOrder_no_txt()) {
                    iOrderOperation.onCancel(list.get(orderPosition).getOrder_no_txt());
                }
            }
        });
        viewHolder.adapterAllOrderBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view-order action navigates whatever the order status is.
                display.goOrderDetail(list.get(orderPosition).getOrder_no_txt());
            }
        });
        // Status must be non-null. "0" or "1" shows cancel, pay and view-order. "3" shows only
        // confirm-receipt on button 2. "2" and any other code hide buttons 1 and 2. Button 3 is
        // never hidden here.
        String orderStatus = list.get(orderPosition).getStatus();
        if (orderStatus.equals("0") || orderStatus.equals("1")) {
            viewHolder.adapterAllOrderBtn1.setText("取消");
            viewHolder.adapterAllOrderBtn2.setText("去支付");
            viewHolder.adapterAllOrderBtn3.setText("查看订单");
            viewHolder.adapterAllOrderBtn1.setVisibility(View.VISIBLE);
            viewHolder.adapterAllOrderBtn2.setVisibility(View.VISIBLE);
            // Setting a listener here replaces any confirm-receipt listener left on button 2 by a
            // recycled status-3 row.
            viewHolder.adapterAllOrderBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goOrderPay(list.get(orderPosition).getOrder_no_txt());
                }
            });
        } else if (orderStatus.equals("2")) {
            // With buttons 1 and 2 gone, only button 3 is left to act on.
            viewHolder.adapterAllOrderBtn1.setVisibility(View.GONE);
            viewHolder.adapterAllOrderBtn2.setVisibility(View.GONE);
        } else if (orderStatus.equals("3")) {
            viewHolder.adapterAllOrderBtn1.setVisibility(View.GONE);
            viewHolder.adapterAllOrderBtn2.setVisibility(View.VISIBLE);
            // Button 2 is reused as confirm-receipt (确认收货).
            viewHolder.adapterAllOrderBtn2.setText("确认收货");
            viewHolder.adapterAllOrderBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with cancel, both a listener and an order number are required, or the tap
                    // does nothing.
                    if (iOrderOperation != null && null != list.get(orderPosition).getOrder_no_txt()) {
                        iOrderOperation.onOrderConfirm(list.get(orderPosition).getOrder_no_txt());
                    }
                }
            });
        } else {
            viewHolder.adapterAllOrderBtn1.setVisibility(View.GONE);
            viewHolder.adapterAllOrderBtn2.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<AllOrderListOrderListVo> getList() {
        return list;
    }


    class ViewHolder {
        @BindView(R.id.iv_store)
        ImageView ivStore;
        @BindView(R.id.tag_is_live_order)
        TextView tag_is_live_order;
        @BindView(R.id.tv_order_store_name)
        TextView tvOrderStoreName;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;

        @BindView(R.id.adapter_all_order_list)
        MyRecyclerView adapterAllOrderList;
        @BindView(R.id.adapter_all_order_allPrice)
        TextView adapterAllOrderAllPrice;
        @BindView(R.id.adapter_all_order_btn1)
        TextView adapterAllOrderBtn1;
        @BindView(R.id.adapter_all_order_btn2)
        TextView adapterAllOrderBtn2;
        @BindView(R.id.adapter_all_order_btn3)
        TextView adapterAllOrderBtn3;
        @BindView(R.id.adapter_all_order_code)
        TextView adapter_all_order_code;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the verification-code button; onHxClick receives the code as text, and it is
     * implemented by subclassing.
     */
    public static abstract class OnBtClickListener {
        protected abstract void onHxClick(String code);
    }


}

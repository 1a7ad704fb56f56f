/*
 * Fills each order-details product row from a ProductListBean: image, self-support badge, name,
 * price with an optional discount, quantity, SKU properties, a return button and a gift tag. The
 * list can be replaced through setProduct_list, which redraws every row. Two optional callbacks
 * are set from outside: ItemClick receives a tap on the whole row, and ITuihuo receives a tap on
 * the return button with its current label and the item id. Both listener fields are read at tap
 * time, so setting them after binding still takes effect.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.AutoLineTextView;
import com.quaviren.dldp.utils.SizeUtil;

import java.util.List;

/**
 * 订单详情商品列表适配器
 */
public class OrderDetailsProductAdapter extends RecyclerView.Adapter<OrderDetailsProductAdapter.ViewHolder> {
    /**
     * Read only inside the return button's click handler; while it is null, taps on that button do
     * nothing.
     */
    private ITuihuo iTuihuo;

    /**
     * Callback for the row button. type is the button's current label, so the handler can tell
     * "申请退货" from "查看退货". quaviren_id is the item's id converted to a string.
     */
    public interface ITuihuo {
        void returnGoods(String type, String quaviren_id);
    }

    private ItemClick itemClickLitener;

    private Context context;
    private List<ProductListBean> product_list;

    public OrderDetailsProductAdapter(Context context, List<ProductListBean> product_list) {
        this.context = context;
        this.product_list = product_list;
    }

    /**
     * Keeps the given list reference itself and refreshes all rows.
     */
    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // A new listener is set on every bind because row views are recycled; a null
        // itemClickLitener makes the tap a no-op.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        viewHolder.tvOrderDetailsPrice.setTextColor(Constant.getMaincolor());
        final ProductListBean productListVo = product_list.get(position);

        Glide.with(context)
                .load(productListVo.getImage())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .into(viewHolder.ivOrderDetailsPic);
        // The badge shows only when is_self_support is 0; any other value hides it with GONE, so
        // it takes no space.
        if (productListVo.getIs_self_support() == 0) {
            viewHolder.tv_is_self_order_details.setVisibility(View.VISIBLE);
            viewHolder.tv_is_self_order_details.setBackground(
                    SizeUtil.getRoundDrawable(viewHolder.tv_is_self_order_details, 8, new int[]{5, 3, 5, 3}));
        } else {
            viewHolder.tv_is_self_order_details.setVisibility(View.GONE);
        }
        viewHolder.tvOrderDetailsName.setText(productListVo.getName() != null ? productListVo.getName() : "");
        // Badge visibility was set just above, so the name is passed to
        // AutoLineTextView.setTwoMiss only for items with is_self_support 0.
        if (viewHolder.tv_is_self_order_details.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(viewHolder.tvOrderDetailsName);
        }
        if (productListVo.getPro_price() != null && !TextUtils.isEmpty(productListVo.getPro_price())) {
            viewHolder.tvOrderDetailsPrice.setText("￥" + productListVo.getPro_price());
            if (productListVo.getDiscount() != null && !TextUtils.isEmpty(productListVo.getDiscount())
                    && !productListVo.getDiscount().equals("0")) {
                viewHolder.tvOrderDetailsPrice.setText("￥" + productListVo.getPro_price() + "　" + productListVo.getDiscount() + "折");
            }
        } else {
            viewHolder.tvOrderDetailsPrice.setText("");
        }
        // A pro_num of 3 shows as "x3"; a null count clears the text.
        viewHolder.tvOrderDetailsQuantity.setText(productListVo.getPro_num() != null ? "x" + productListVo.getPro_num() : "");

        if (productListVo.getSku_data_arr() != null && productListVo.getSku_data_arr().size() > 0) {
            String property = "";
            // Each SKU pair ends with a newline, so [颜色=红, 尺码=L] becomes "颜色:红\n尺码:L\n", trailing
            // newline included.
            for (PropertyListBean propertyListVo : productListVo.getSku_data_arr()) {
                property += propertyListVo.getName() + ":" + propertyListVo.getValue() + "\n";
            }
            viewHolder.tvOrderDetailsProperty.setText(property);
        } else {
            viewHolder.tvOrderDetailsProperty.setText("");
        }
        viewHolder.tv_tuihuo.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_tuihuo, 10));
        // The button reads "申请退货" when the item is returnable and not a gift (is_present "1");
        // otherwise "查看退货" when a return already exists; otherwise it is INVISIBLE, which keeps
        // its space in the row.
        if (productListVo.isIs_return() && ! productListVo.getIs_present().equals("1")) {
            viewHolder.tv_tuihuo.setVisibility(View.VISIBLE);
            viewHolder.tv_tuihuo.setText("申请退货");
        } else {
            if (productListVo.isHas_return()) {
                viewHolder.tv_tuihuo.setVisibility(View.VISIBLE);
                viewHolder.tv_tuihuo.setText("查看退货");

            } else {
                viewHolder.tv_tuihuo.setVisibility(View.INVISIBLE);

            }
        }
        // is_present "1" marks a gift item and shows the tag; any other value removes the tag with
        // GONE.
        if (productListVo.getIs_present().equals("1")) {
            viewHolder.tv_tag_zp.setBackground(
                    SizeUtil.getRoundDrawable(viewHolder.tv_tuihuo, 10));
            viewHolder.tv_tag_zp.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_tag_zp.setVisibility(View.GONE);
        }

        // The listener captures this bind's bean, so a recycled row reports the item it currently
        // shows, along with whatever label was set above.
        viewHolder.tv_tuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iTuihuo != null) {
                    iTuihuo.returnGoods(viewHolder.tv_tuihuo.getText().toString(), productListVo.getQuaviren_id() + "");
                }
            }
        });

    }

    public void setiTuihuo(ITuihuo iTuihuo) {
        this.iTuihuo = iTuihuo;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return product_list == null ? 0 : product_list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind, through the matching ViewBinding class, when the
     * holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_order_details_pic)
        ImageView ivOrderDetailsPic;
        @BindView(R.id.tv_order_details_name)
        TextView tvOrderDetailsName;
        @BindView(R.id.tv_order_details_price)
        TextView tvOrderDetailsPrice;
        @BindView(R.id.tv_order_details_quantity)
        TextView tvOrderDetailsQuantity;
        @BindView(R.id.tv_order_details_property)
        TextView tvOrderDetailsProperty;
        @BindView(R.id.tv_is_self_order_details)
        TextView tv_is_self_order_details;
        @BindView(R.id.tv_tuihuo)
        TextView tv_tuihuo;
        @BindView(R.id.tv_tag_zp)
        TextView tv_tag_zp;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists the products of one order inside an order row, one RecyclerView item per product. Each
 * item shows the product image, name and a spec summary built from its SKU properties. It also
 * shows the price, marked as a gift when is_present is set to anything but "0", the quantity and a
 * return button. The constructor copies the product list and keeps the parent order, whose
 * is_return flag decides whether returns are offered and whose order number is passed to the
 * return screen. Image taps are forwarded by position to the ItemClick set through
 * setItemClickLitener.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.AllOrderApplyReturnActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.AllOrderListOrderListVo;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.event.ItemClick;
import com.quaviren.dldp.utils.SizeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单子项adapter
 */

public class AllOrderItemAdapter extends RecyclerView.Adapter<AllOrderItemAdapter.ViewHolder> {

    private Context context;
    /**
     * A copy made in the constructor, so later changes to the caller's list do not reach this
     * adapter.
     */
    private List<ProductListBean> list;
    /**
     * Optional; while it is null, image taps are ignored.
     */
    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    public AllOrderItemAdapter(Context context, List<ProductListBean> list, AllOrderListOrderListVo allOrderListOrderListVo) {
        this.context = context;
        // The given list must be non-null; each element is copied into a new ArrayList, so
        // this.list is never null.
        this.list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            this.list.add(list.get(i));
        }
        this.allOrderListOrderListVo = allOrderListOrderListVo;
    }

    /**
     * Parent order; its is_return flag is read on each bind and its order number when opening the
     * return screen.
     */
    private AllOrderListOrderListVo allOrderListOrderListVo;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, because RecyclerView attaches item
        // views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_oeder_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The position captured at bind time is what ItemClick receives, together with the tapped
        // view.
        viewHolder.adapter_all_oeder_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });

        viewHolder.adapter_all_oeder_item_price.setTextColor(Constant.getMaincolor());
        viewHolder.adapter_all_order_item_chakantuihuo.setBackground(SizeUtil.getRoundDrawable(viewHolder.adapter_all_order_item_chakantuihuo, 10));
        viewHolder.adapter_all_order_item_tuihuo.setBackground(SizeUtil.getRoundDrawable(viewHolder.adapter_all_order_item_tuihuo, 10));
        // The shared Universal Image Loader instance loads the image from getImage() into the
        // ImageView.
        ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.adapter_all_oeder_item_img);
        viewHolder.adapter_all_oeder_item_name.setText(list.get(position).getName());
        /**拼装详细规格**/
        String pro_type = "";
        // Each SKU property becomes name:value, joined by newlines with none after the last, so
        // color red and size M give "color:red\nsize:M"; a null list leaves the text empty.
        List<PropertyListBean> sku_data_arr = list.get(position).getSku_data_arr();
        if (sku_data_arr != null) {
            for (int j = 0; j < list.get(position).getSku_data_arr().size(); j++) {
                if (j == list.get(position).getSku_data_arr().size() - 1) {
                    pro_type = pro_type + list.get(position).getSku_data_arr().get(j).getName()+":"+list.get(position).getSku_data_arr().get(j).getValue();
                } else {
                    pro_type = pro_type + list.get(position).getSku_data_arr().get(j).getName()+":"+list.get(position).getSku_data_arr().get(j).getValue() + "\n";
                }
            }
        }
        viewHolder.adapter_all_oeder_item_type.setText(pro_type);
        /**设置价格**/
        if (list.get(position).getIs_present() != null && list.get(position).getIs_present().equals("0")) {
            viewHolder.adapter_all_oeder_item_price.setText("￥" + list.get(position).getPro_price());
        } else if (list.get(position).getIs_present() == null) {
            viewHolder.adapter_all_oeder_item_price.setText("￥" + list.get(position).getPro_price());
        } else {
            viewHolder.adapter_all_oeder_item_price.setText("￥" + list.get(position).getPro_price() + "赠品");
        }
        // The quantity is shown with an x prefix, so 2 shows as x2.
        viewHolder.adapter_all_oeder_item_num.setText("x" + list.get(position).getPro_num());
        /**与退款有关 判断退货按钮和查看退货按钮状态**/
        if (list.get(position).getReturn_status() != null && list.get(position).getRights_status() != null && list.get(position).getIs_present() != null && list.get(position).getIs_present().equals("0")) {
            // Spaces are stripped before comparing, so " true" counts as true. Returns are offered
            // when the order allows them and this line's return_status is not "2". getIs_return()
            // must be non-null.
            if (allOrderListOrderListVo.getIs_return().replace(" ", "").equals("true") && !list.get(position).getReturn_status().equals("2")) {
                /**购买的商品支持退货**/
                viewHolder.adapter_all_order_item_tuihuo.setVisibility(View.VISIBLE);
                viewHolder.adapter_all_order_item_tuihuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens AllOrderApplyReturnActivity for this product line.
                        Intent intent = new Intent(context, AllOrderApplyReturnActivity.class);
                        // The order number and this product line's quaviren_id are passed under the
                        // keys ORDER_NO and QUAVIREN_ID.
                        intent.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                        intent.putExtra("QUAVIREN_ID", list.get(position).getQuaviren_id());
                        context.startActivity(intent);
                    }
                });
            } else {
                /**购买的商品不支持退货**/
                viewHolder.adapter_all_order_item_tuihuo.setVisibility(View.INVISIBLE);
            }
            if (list.get(position).getReturn_status() != null) {
                if (!list.get(position).getReturn_status().equals("0")) {
                    viewHolder.adapter_all_order_item_chakantuihuo.setVisibility(View.INVISIBLE);
                    viewHolder.adapter_all_order_item_chakantuihuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    viewHolder.adapter_all_order_item_chakantuihuo.setVisibility(View.INVISIBLE);
                }
            }


        } else {
            viewHolder.adapter_all_order_item_tuihuo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Reports the size of the copied list.
        return list == null ? 0 : list.size();
    }

    /**
     * Views of one product item, bound by ButterKnife from the item layout's ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_all_oeder_item_img)
        ImageView adapter_all_oeder_item_img;
        @BindView(R.id.adapter_all_oeder_item_name)
        TextView adapter_all_oeder_item_name;
        @BindView(R.id.adapter_all_oeder_item_type)
        TextView adapter_all_oeder_item_type;
        @BindView(R.id.adapter_all_oeder_item_price)
        TextView adapter_all_oeder_item_price;
        @BindView(R.id.adapter_all_oeder_item_num)
        TextView adapter_all_oeder_item_num;
        @BindView(R.id.adapter_all_order_item_tuihuo)
        TextView adapter_all_order_item_tuihuo;
        @BindView(R.id.adapter_all_order_item_chakantuihuo)
        TextView adapter_all_order_item_chakantuihuo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists an order's parcels in a ListView, one row per parcel with a numbered title and the
 * tracking number, reusing rows through a ViewHolder kept in the view tag. setPackage_list
 * replaces the list and refreshes it, and a null list shows no rows. getItem returns the
 * OrderDetailsPackageListVo at a position for the page's click handler.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.OrderDetailsPackageListVo;

import java.util.List;

/**
 * 订单详情里的物流包裹，每行一个包裹（快递公司编码和单号）；点击由页面处理（查看物流）。
 */
public class OrderDetailsPackageAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetailsPackageListVo> package_list;

    public OrderDetailsPackageAdapter(Context context, List<OrderDetailsPackageListVo> package_list) {
        this.context = context;
        this.package_list = package_list;
    }

    public void setPackage_list(List<OrderDetailsPackageListVo> package_list) {
        this.package_list = package_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return package_list == null ? 0 : package_list.size();
    }

    @Override
    public Object getItem(int position) {
        return package_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_package, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_order_package_title);
            holder.tvNo = (TextView) convertView.findViewById(R.id.tv_order_package_no);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailsPackageListVo vo = package_list.get(position);
        // Numbering is 1-based from the position: position 0 with a non-null express code reads
        // 包裹1 followed by two spaces and the code, while a null code leaves just 包裹1.
        holder.tvTitle.setText("包裹" + (position + 1) + (vo.getExpress_code() != null ? "  " + vo.getExpress_code() : ""));
        // A null tracking number still shows the label, followed by empty text.
        holder.tvNo.setText("快递单号：" + (vo.getExpress_no() != null ? vo.getExpress_no() : ""));
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvNo;
    }
}

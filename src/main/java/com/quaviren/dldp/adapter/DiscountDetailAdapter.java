/*
 * Supplies name-and-amount rows to an AdapterView, reusing row views through a ViewHolder held in
 * each view's tag. The list can be swapped through setList, which redraws at once. Both text
 * fields fall back to empty strings for null values.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.DiscountBean;

import java.util.List;

/**
 * 确认订单页的金额明细：每行一个名目（原价、折扣、满减……）和已格式化好的金额。
 */
public class DiscountDetailAdapter extends BaseAdapter {
    private Context context;
    private List<DiscountBean> list;

    public DiscountDetailAdapter(Context context, List<DiscountBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the reference rather than the contents. Passing null empties the view, since
     * getCount then returns 0.
     */
    public void setList(List<DiscountBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            // attachToRoot is false because the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discount_detail, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_discount_detail_name);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_discount_detail_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DiscountBean bean = list.get(position);
        holder.tvName.setText(bean.getName() != null ? bean.getName() : "");
        // The amount is shown exactly as supplied, with no currency sign added, unlike the product
        // adapters.
        holder.tvMoney.setText(bean.getMoney() != null ? bean.getMoney() : "");
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvMoney;
    }
}

/*
 * A BaseAdapter for a product list with single-choice selection. selectList keeps one boolean per
 * product, parallel to list, and select holds the chosen index or -1. Tapping a row's button
 * clears the old flag, sets the new one, redraws the list and then notifies the registered
 * ItemClick. setList and remove keep the list, the flags and select in step. The button label
 * depends on Constant.is_member.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.ProductListBean;
import com.quaviren.dldp.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class OpenVipAdap extends BaseAdapter {
    private static final String TAG = "OpenVipAdap";
    private Context context;
    private List<ProductListBean> list;
    private ItemClick btnClickLitener;
    /**
     * Index of the chosen row, or -1 when nothing is chosen.
     */
    private int select=-1;
    /**
     * One flag per entry of list; getView indexes both lists by the same position, so the two must
     * keep equal sizes.
     */
    private List<Boolean> selectList;

    public OpenVipAdap(Context context, List<ProductListBean> list) {
        this.context = context;
        this.list = list;
        // With a null list, selectList stays unbuilt until setList supplies data.
        if (list != null) {
            initSelect();
        }
    }

    private void initSelect() {
        selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            selectList.add(false);
        }
    }

    /**
     * Resets the selection to none and rebuilds the flags as all false, sized to the new list.
     */
    public void setList(List<ProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
        select = -1;
        initSelect();

    }

    /**
     * Shifts select to follow the removal. For example, with select 3, removing 1 gives select 2,
     * removing 3 gives -1, and removing 5 leaves select at 3.
     */
    public void remove(int i) {
        list.remove(i);
        selectList.remove(i);
        if (select == i) {
            select = -1;
        } else if (select > i) {
            select--;
        }
        notifyDataSetChanged();
    }

    public void setBtnClickLitener(ItemClick btnClickLitener) {
        this.btnClickLitener = btnClickLitener;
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
        // The row id is just the position, so ids change when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.open_vip_product_item, null);
            //设置ViewHolder(优化)：
            viewHolder = new ViewHolder(contentView);
            // The holder is stored in the row's tag, so a recycled row skips the id lookups in the
            // else branch.
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        // selectList is built by the constructor or by setList before the first draw.
        viewHolder.ivChoosed.setVisibility(selectList.get(position)?View.VISIBLE:View.GONE);
        // The selected row's button text uses the gray color, and every other row uses the regular
        // text color.
        viewHolder.btnChoose.setTextColor(selectList.get(position)?context.getResources().getColor(R.color.gray):context.getResources().getColor(R.color.open_vip_text_color3));
        // Members get the first label and everyone else gets the second; the value is read on each
        // bind.
        viewHolder.btnChoose.setText(Constant.is_member==1?"分享":"选择");
        viewHolder.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the previous flag before setting the new one keeps at most one true
                // entry in selectList.
                if(select != -1) {
                    selectList.set(select, false);
                }
                select=position;
                selectList.set(position, true);
                // The whole list is redrawn so the previously chosen row hides its check mark, and
                // only then is the outside listener told.
                OpenVipAdap.this.notifyDataSetChanged();
                if (btnClickLitener != null) {
                    btnClickLitener.itemClick(v, position);
                }
            }
        });
        ProductListBean bean = list.get(position);
        Glide.with(context)
                .load(bean.getImage())
                .placeholder(R.drawable.empty_default)//设置占位图
                .error(R.drawable.empty_default)//设置错误图
                .into(viewHolder.ivImg);
        viewHolder.tvProName.setText(bean.getName());
        // The price string is shown as-is, with no currency prefix, unlike the special-offer list.
        viewHolder.tvPrice .setText(bean.getPrice());
        return contentView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_choosed)
        ImageView ivChoosed;
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_choose)
        TextView btnChoose;

        ViewHolder(View view) {
            // ButterKnife fills every @BindView field from the inflated row; a missing id fails
            // here.
            ButterKnife.bind(this, view);
        }
    }
}

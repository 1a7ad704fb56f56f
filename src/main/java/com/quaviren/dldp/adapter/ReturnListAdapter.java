/*
 * Shows return records as single text rows, each combining a converted dateline with a status
 * text, and hands the tapped row's return id to an optional IServiece.IReturnDetail callback. The
 * callback can be set at any time through setiReturnDetail, and taps do nothing while it is null.
 * Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.PersonalCenterWdthXqRLVo;
import com.quaviren.dldp.utils.Util;

import java.util.List;

/**
 * 我的退货
 */
public class ReturnListAdapter extends BaseAdapter {
    private Context context;
    private List<PersonalCenterWdthXqRLVo> return_list;
    /**
     * Read when a row is clicked, not when it is bound, so setting it after rows are drawn still
     * takes effect for later taps.
     */
    private IServiece.IReturnDetail iReturnDetail;

    public ReturnListAdapter(Context context,List<PersonalCenterWdthXqRLVo> return_list) {

        this.context=context;
        this.return_list=return_list;

    }
    public void setiReturnDetail(IServiece.IReturnDetail iReturnDetail){
        this.iReturnDetail=iReturnDetail;
    }
    @Override
    public int getCount() {
        return return_list.size();
    }

    @Override
    public Object getItem(int position) {
        return return_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdthwq_xx, null);
            holder.activity_personal_center_thwq_xx_tv_qtth_xx=(TextView)convertView.findViewById(R.id.activity_personal_center_thwq_xx_tv_qtth_xx);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Long.valueOf throws NumberFormatException if getDateline is null or not a whole number;
        // Util.convert then formats that long, and the result is followed by the return label and
        // the status text.
        holder.activity_personal_center_thwq_xx_tv_qtth_xx.setText(Util.convert(Long.valueOf(return_list.get(position).getDateline()))+"的退货"+",退货状态:"+return_list.get(position).getStatus_txt());
        // A new listener is set on every bind, so a recycled row opens the return id of its
        // current position, not the one it was created for.
        holder.activity_personal_center_thwq_xx_tv_qtth_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iReturnDetail!=null){
                    iReturnDetail.getReturnDetail(return_list.get(position).getReturn_id());
                }
            }
        });
        return convertView;
    }
    public class ViewHolder {
        private TextView activity_personal_center_thwq_xx_tv_qtth_xx;//全程退货申请
    }
}

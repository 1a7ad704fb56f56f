/*
 * Lists open TuanModal.TeamListBean groups, each with one title line and a join button tinted with
 * the theme color. One OnClickListener is built per bind and shared by the row and the button.
 * Both therefore call itemClick with the same position, and only the View argument tells them
 * apart. setList swaps the list and redraws, and a null list counts as empty.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.entity.TuanModal;
import com.quaviren.dldp.event.ItemClick;

import java.util.List;

/**
 * 拼团详情里正在进行的队伍，每行一个队伍和“去参团”按钮；点整行或按钮都回调 itemClick。
 */
public class TuanTeamRvAdap extends RecyclerView.Adapter<TuanTeamRvAdap.ViewHolder> {
    private Context context;
    private List<TuanModal.TeamListBean> list;
    private ItemClick itemClickLitener;

    public TuanTeamRvAdap(Context context, List<TuanModal.TeamListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.TeamListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tuan_team, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // 团长昵称、几人团和还差几人，例如 "小明的3人团，还差2人"
        TuanModal.TeamListBean team = list.get(position);
        // The shortfall is number minus order_number, clamped at 0: number 5 and order_number 2
        // give 还差3人, and order_number 6 gives 还差0人 rather than a negative count. A null nickname
        // makes the text start with 的.
        holder.tvTitle.setText((team.getNickname() != null ? team.getNickname() : "") + "的" + team.getNumber()
                + "人团，还差" + Math.max(team.getNumber() - team.getOrder_number(), 0) + "人");
        holder.tvJoin.setBackgroundColor(Constant.getMaincolor());
        // The position is read at click time, so a moved row reports where it is now; NO_POSITION
        // is ignored, and so is a tap when no listener is set.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickLitener.itemClick(v, pos);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        // The same listener on the button means a join tap is handled exactly like a tap on the
        // row.
        holder.tvJoin.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvJoin;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_tuan_team_title);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_tuan_team_join);
        }
    }
}

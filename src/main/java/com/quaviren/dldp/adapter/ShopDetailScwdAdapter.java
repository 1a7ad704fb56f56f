/*
 * Lists ShopDetailScwdUserList entries as rows with an avatar loaded by Glide and a nickname. Rows
 * reuse convertView when one is given, but both child views are found again on every getView call
 * because nothing is cached in a tag. getCount treats a null list as empty, and item ids are
 * positions.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.ShopDetailScwdUserList;

import java.util.List;

/**
 * 收藏了本店的用户列表，每行一个用户：头像和昵称。
 */
public class ShopDetailScwdAdapter extends BaseAdapter {
    private Context context;
    private List<ShopDetailScwdUserList> user_list;

    public ShopDetailScwdAdapter(Context context, List<ShopDetailScwdUserList> user_list) {
        this.context = context;
        this.user_list = user_list;
    }

    @Override
    public int getCount() {
        return user_list == null ? 0 : user_list.size();
    }

    @Override
    public Object getItem(int position) {
        return user_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_detail_scwd, parent, false);
        }
        ImageView ivAvatar = (ImageView) convertView.findViewById(R.id.iv_shop_detail_scwd_avatar);
        ((TextView) convertView.findViewById(R.id.tv_shop_detail_scwd_name)).setText(user_list.get(position).getNickname());
        // empty_default shows while the avatar loads and replaces it on failure; each call loads
        // into the reused ImageView, so a recycled row does not keep the previous user's avatar.
        Glide.with(context)
                .load(user_list.get(position).getAvatar())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .into(ivAvatar);
        return convertView;
    }
}

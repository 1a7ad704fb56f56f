/*
 * Shows subject groups as rows, each holding its own nested ListView of that group's subjects.
 * getView builds a ShopDetailsSpecialShowListAdapter02 for each row from its subject list and
 * date, and all rows share one nextUpdateTime string. Tapping an inner item opens WebViewActivity
 * for that subject through jump, with both removal flags false.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.WebViewActivity;
import com.quaviren.dldp.entity.ContentSubjectGroupListVo;
import com.quaviren.dldp.entity.ContentSubjectListVo;
import com.quaviren.dldp.utils.ListviewHelper;

import java.util.List;

public class ShopDetailsSpecialShowListAdapter extends BaseAdapter implements DynamicBannersViewFlowAdapter.JumpWebView{

    private Context context;

    private List<ContentSubjectGroupListVo> list;

    private String nextUpdateTime;

    public ShopDetailsSpecialShowListAdapter(Context context, List<ContentSubjectGroupListVo> list, String nextUpdateTime) {
        this.context = context;
        this.list = list;
        this.nextUpdateTime =nextUpdateTime;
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
    public View getView(final int  position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_details_special_show_list_adapter, null);
            holder.adapter_shop_details_special_show_list_adapter_listView = (ListView)convertView.findViewById(R.id.adapter_shop_details_special_show_list_adapter_listView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only position 0 passes true, so the next-update time appears in the first group alone. A
        // new inner adapter is built on each bind, including for recycled rows.
        if(position==0){
            holder.adapter_shop_details_special_show_list_adapter_listView.setAdapter(
                    new ShopDetailsSpecialShowListAdapter02(context,
                            list.get(position).getSubject_list()
                            ,nextUpdateTime
                            ,list.get(position).getDate()
                            ,true));
        }else{
            holder.adapter_shop_details_special_show_list_adapter_listView.setAdapter(
                    new ShopDetailsSpecialShowListAdapter02(context,
                            list.get(position).getSubject_list()
                            ,nextUpdateTime
                            ,list.get(position).getDate()
                            ,false));
        }
        // This is called after the inner adapter is set, so it acts on this row's subjects and not
        // on those of the row the view was recycled from.
        ListviewHelper.getTotalHeightofListView(holder.adapter_shop_details_special_show_list_adapter_listView);
        holder.adapter_shop_details_special_show_list_adapter_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContentSubjectListVo vo =  (ContentSubjectListVo)parent.getAdapter().getItem(position);
                jump(vo.getName(),vo.getUrl(),false,false);
            }
        });
        return convertView;
    }
    @Override
    public void jump(String title, String jumpUrl) {

    }

    @Override
    public void jump(String title, String jumpUrl, Boolean needRemoveTitle, Boolean needRemoveTail) {
        // Opens WebViewActivity with the URL, the title and the two removal flags as extras under
        // these keys.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", jumpUrl);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    public class ViewHolder {
        private ListView adapter_shop_details_special_show_list_adapter_listView;
    }
}

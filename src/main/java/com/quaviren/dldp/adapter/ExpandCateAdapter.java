/*
 * Shows product property groups as an expandable list in which each group has a single child: a
 * grid of that group's values. getChildView builds a PropertyGvAdapter on every bind. It passes
 * value taps, as a group index and a value index, to the IGetSku listener set through setiGetId.
 * refresh queues a redraw through a Handler and collapses and re-expands every group so the grids
 * are rebuilt.
 */
package com.quaviren.dldp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.quaviren.dldp.R;
import com.quaviren.dldp.entity.PropertyListBean;
import com.quaviren.dldp.event.ItemClick;

import java.util.List;

public class ExpandCateAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<PropertyListBean> groupList;
	private IGetSku iGetSku;
	/**
	 * Created with the no-argument Handler constructor, so it is bound to the constructing
	 * thread's Looper. Every message, whatever its content, runs notifyDataSetChanged on that
	 * thread.
	 */
	private android.os.Handler handler = new android.os.Handler(){
		@Override
		public void handleMessage(Message msg) {
			notifyDataSetChanged();
			super.handleMessage(msg);
		}
	};
	/**
	 * sendMessage only queues the redraw, so it runs after this method returns. Collapsing and
	 * expanding each group makes the child grids get rebuilt from current data. groupList must not
	 * be null here.
	 */
	public void refresh(ExpandableListView expandableListView){
		handler.sendMessage(new Message());
		for (int i = 0; i < groupList.size(); i++) {
			expandableListView.collapseGroup(i);
			expandableListView.expandGroup(i);
		}
	}
	public ExpandCateAdapter(Context context, List<PropertyListBean> list) {
		this.context = context;
		groupList = list;
	}

	/**
	 * Swaps the list without notifying the view; call refresh afterwards to redraw.
	 */
	public void setGroupList(List<PropertyListBean> list) {
		groupList = list;
	}

	@Override
	public int getGroupCount() {
		return groupList != null ? groupList.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child row, which holds the whole value grid.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// With one child per group, childPosition is 0 and this returns the group's first value.
		return groupList.get(groupPosition).getValues().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder=null;
		if(convertView==null){
			holder=new GroupViewHolder();
			convertView = View.inflate(context, R.layout.expand_group, null);
			holder.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder) convertView.getTag();
		}
		final   PropertyListBean  propertyListBean =  groupList.get(groupPosition);
		holder.tv_group.setText(propertyListBean.getName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder=null;
		if(convertView==null){
			holder = new ChildViewHolder();
			convertView = View.inflate(context, R.layout.expand_child, null);
			holder.gv_type = (GridView) convertView.findViewById(R.id.gv_type);
			convertView.setTag(holder);
		}else{
			holder = (ChildViewHolder) convertView.getTag();
		}
		// A new grid adapter is made on every bind, so the grid always shows this group's current
		// values, and the click listener captures this bind's groupPosition.
		PropertyGvAdapter adapter = new PropertyGvAdapter(context, groupList.get(groupPosition).getValues());
		holder.gv_type.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.setItemClick(new ItemClick() {
			@Override
			public void itemClick(View view, int position) {
				// Taps are ignored until a listener is set through setiGetId.
				if (iGetSku != null){
					iGetSku.getId(groupPosition, position);
				}
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	public void setiGetId(IGetSku iGetSku){
		this.iGetSku = iGetSku;
	}
	private class GroupViewHolder {
		private TextView tv_group;
	}

	private class ChildViewHolder {
		private GridView gv_type;
	}
	/**
	 * Receives the group index and the index of the tapped value within that group's grid.
	 */
	public interface IGetSku {
		public void getId(int groupPosition, int childPosition);
	}
}

/*
 * A full-screen popup that shows a grid of category names below a given view as soon as it is
 * constructed. Each name in tabNameList becomes one Classfy item for CSPAdatpter, which also
 * receives the caller's Handler.
 */
package com.quaviren.dldp.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.quaviren.dldp.R;

import java.util.ArrayList;
import java.util.List;

public class PopClassfySelect extends PopupWindow {

	private Context context;
	private GridView pop_grid;
	private CSPAdatpter adatpter;
	private List<String> tabNameList;
	
	public PopClassfySelect(Context context, View parent,int mHeight,Handler mHandler,List<String> tabNameList) {
		this.context = context;
		this.tabNameList = tabNameList;
		View view = View.inflate(context, R.layout.classfy_select_pop, null);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		this.setAnimationStyle(R.style.popwin_anim_dropstyle); // 设置动画样式
		this.setOutsideTouchable(true);
		this.setContentView(view);
		// Shown from within the constructor, so creating the object is enough to display it below
		// parent, before the grid gets its adapter.
		this.showAsDropDown(parent); // 设置在哪个控件的下面
		this.update();
		pop_grid = (GridView) view.findViewById(R.id.pop_grid);
		adatpter = new CSPAdatpter(this.context,mHandler,getMainlogoList());
		pop_grid.setAdapter(adatpter);
		// A transparent selector removes the default highlight on pressed or selected grid cells.
		pop_grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Builds one Classfy per name, in the same order. An empty list gives an empty grid, and
	 * tabNameList must not be null.
	 */
	private List<Classfy> getMainlogoList() {
		List<Classfy> logoList = new ArrayList<Classfy>();
		for (int i = 0; i < tabNameList.size(); i++) {
			logoList.add(new Classfy(tabNameList.get(i)));
		}
		return logoList;
	}
}

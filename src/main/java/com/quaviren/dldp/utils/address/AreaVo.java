/*
 * Holds one area row (code, name and parent code) and can insert such a row into the area table
 * while locking on the helper it is given.
 */
package com.quaviren.dldp.utils.address;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class AreaVo {
	// 地区名称
	private String name;
	// 地区编码
	private String pcode;
	// 上级地区编号
	private String higher_pcode;
	
	public AreaVo() {
		super();
	}
	public AreaVo(String pcode, String name, String higher_pcode) {
		super();
		this.pcode = pcode;
		this.name = name;
		this.higher_pcode = higher_pcode;
	}
	
	/**
	 * 插入地区信息
	 * @param helper
	 * @param db
	 * @param areaInfo
	 */
	public void addd(MyHelper helper,SQLiteDatabase db,AreaVo areaInfo) {
		// Locking on the passed helper keeps this insert from overlapping other blocks that lock
		// on that same helper instance. The values come from the areaInfo argument, not from this
		// object.
		synchronized (helper) {
			ContentValues values = new ContentValues();
			values.put("pcode", areaInfo.getPcode());
			values.put("name", areaInfo.getName());
			values.put("higher_pcode", areaInfo.getHigher_pcode());
			db.insert(MyHelper.TABLE_NAME, null, values);
		}
	}
	public String getName() {
		return name;
	}
	public String getPcode() {
		return pcode;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
	public String getHigher_pcode() {
		return higher_pcode;
	}
	public void setHigher_pcode(String higher_pcode) {
		this.higher_pcode = higher_pcode;
	}
	
}

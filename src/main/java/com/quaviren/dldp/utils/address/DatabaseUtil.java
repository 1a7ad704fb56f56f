/*
 * Reads area rows from the local table for a step-by-step area picker. One query lists the
 * top-level areas, and the other lists the children of a given code. Both read every row and
 * filter in Java while locked on this object's helper. If reading throws, they return the rows
 * collected up to that point, or an empty list.
 */
package com.quaviren.dldp.utils.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DatabaseUtil {
	private MyHelper helper;
	public DatabaseUtil(Context context) {
		super();
		helper = new MyHelper(context);
	}
	/**
	 * 查询所有省级列表
	 * @return
	 */
	public List<AreaVo> queryProvince(){
		synchronized (helper) {
			SQLiteDatabase db = helper.getReadableDatabase();
			List<AreaVo> infos = new ArrayList<AreaVo>();
			Cursor cursor = null;
			try{
				cursor = db.query(MyHelper.TABLE_NAME,null, null, null, null, null, null);
				while(cursor.moveToNext()){
					AreaVo area = new AreaVo();
					// A top-level row is one whose code ends in four zeros, e.g. "110000" passes
					// and "110100" does not. A null pcode throws, which ends the scan and keeps
					// the rows found so far.
					if (cursor.getString(cursor.getColumnIndex("pcode")).endsWith("0000")) {
						area.setPcode(cursor.getString(cursor.getColumnIndex("pcode")));
						area.setName(cursor.getString(cursor.getColumnIndex("name")));
						area.setHigher_pcode(cursor.getString(cursor.getColumnIndex("higher_pcode")));
						infos.add(area);
					}
				}
			}catch(Exception e){
				
			}finally {
				// The cursor is closed in finally, so it is released even when the loop throws.
				if (cursor != null) {
					cursor.close();
				}
			}
			return infos;
		}
	}
	
	/**
	 * 查询下级行政区域列表
	 * @param higher_pcode
	 * @return
	 */
	
	public List<AreaVo> queryCityOrArea(String higher_pcode){
		synchronized (helper) {
			SQLiteDatabase db = helper.getReadableDatabase();
			List<AreaVo> infos = new ArrayList<AreaVo>();
			Cursor cursor = null;
			try{
				cursor = db.query(MyHelper.TABLE_NAME,null, null, null, null, null, null);
				while(cursor.moveToNext()){
					AreaVo area = new AreaVo();
					// A null argument never matches, because equals returns false. A row whose
					// higher_pcode is null throws, which ends the scan and keeps the matches found
					// so far.
					if (cursor.getString(cursor.getColumnIndex("higher_pcode")).equals(higher_pcode)) {
						area.setName(cursor.getString(cursor.getColumnIndex("name")));
						area.setPcode(cursor.getString(cursor.getColumnIndex("pcode")));
						area.setHigher_pcode(cursor.getString(cursor.getColumnIndex("higher_pcode")));
						infos.add(area);
					}
				}
			}catch(Exception e){
				
			}finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return infos;
		}
	}
}

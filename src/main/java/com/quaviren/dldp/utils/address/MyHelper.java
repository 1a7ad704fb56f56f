/*
 * Opens the local database file that holds the single area table, and creates that table the first
 * time the file is opened. When the version rises, the upgrade only writes a log line.
 */
package com.quaviren.dldp.utils.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quaviren.dldp.utils.Logs;

public class MyHelper extends SQLiteOpenHelper {
	public static String TABLE_NAME = "areaInfo";
	private static String DB_NAME = "mydata.db";
	public MyHelper(Context context) {
		super(context, DB_NAME, null, 2);
	}
	
	private static MyHelper helper;
	/**
	 * Builds one shared helper on the first call and returns it after that. Being synchronized
	 * stops two first calls from creating two helpers.
	 */
	public static  synchronized MyHelper getInstance(Context context){
		if (helper== null) {
			helper = new MyHelper(context);
		}
		return helper;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE "
				+ TABLE_NAME
				+ "(_id INTEGER PRIMARY KEY,"
				+ "pcode TEXT,"
				+ "name TEXT,"
				+ "higher_pcode TEXT"
				+ ");";
		Logs.e("TAG", "create table");
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The schema and any existing rows are left unchanged.
		Log.e("update", "update");
	}


	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		return super.getWritableDatabase();
	}
	
}

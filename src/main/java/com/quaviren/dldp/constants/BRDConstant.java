/*
 * Sends app-wide broadcasts that screens can listen for to refresh themselves, and exposes the
 * matching action names as fields for receivers to filter on. Each broadcast puts its own action
 * name in as an extra whose value is the same string. The methods use string literals rather than
 * the fields, so reassigning a field changes what receivers match on but not what is sent.
 */
package com.quaviren.dldp.constants;

import android.content.Context;
import android.content.Intent;

public class BRDConstant
{

	public static void jumpMain(Context context)
	{
		Intent intent = new Intent("JUMP_MAIN");
		intent.putExtra("JUMP_MAIN","JUMP_MAIN");
		context.sendBroadcast(intent);
	}

	public static String JUMP_CAT = "JUMP_CAT";

	public static String JUMP_MAIN = "JUMP_MAIN";

	public static String PERSONAL_CENTER_SHOP_CART_BRD = "PERSONAL_CENTER_SHOP_CART_BRD";

	public static String ALL_ORDER_ACTIVITY_BRD = "ALL_ORDER_ACTIVITY_BRD";

	public static String ORDER_FOR_GOODS_ACTIVITY_BRD = "ORDER_FOR_GOODS_ACTIVITY_BRD";

	public static void allOrderActivityBRD(Context context)
	{
		Intent intent = new Intent("ALL_ORDER_ACTIVITY_BRD");
		intent.putExtra("ALL_ORDER_ACTIVITY_BRD","ALL_ORDER_ACTIVITY_BRD");
		context.sendBroadcast(intent);
	}

	public static void orderForGoodsActivityBRD(Context context)
	{
		Intent intent = new Intent("ORDER_FOR_GOODS_ACTIVITY_BRD");
		intent.putExtra("ORDER_FOR_GOODS_ACTIVITY_BRD","ORDER_FOR_GOODS_ACTIVITY_BRD");
		context.sendBroadcast(intent);
	}

	/**
	 * 个人中心的购物车刷新
	 * @param context
	 * @param store_id
	 */
	public static void personalCenterShopCartBRD(Context context,String store_id)
	{
		Intent intent = new Intent("PERSONAL_CENTER_SHOP_CART_BRD");
		intent.putExtra("PERSONAL_CENTER_SHOP_CART_BRD","PERSONAL_CENTER_SHOP_CART_BRD");
		// Only this broadcast carries a payload beyond the marker extra; receivers read the store
		// id under the key "STORE_ID", and a null store_id is sent as a null extra.
		intent.putExtra("STORE_ID",store_id);
		context.sendBroadcast(intent);
	}

}

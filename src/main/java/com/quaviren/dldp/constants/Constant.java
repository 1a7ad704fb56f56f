/*
 * Keeps process-wide configuration and session state as public static fields that other classes
 * read and write directly: user identity, location, store and theme settings, and payment and
 * login flags. Nothing here synchronizes access, and every value goes back to the default shown
 * when the process restarts. getMaincolor is the only logic; it turns themeColor into a color int
 * and falls back to a fixed default.
 */
package com.quaviren.dldp.constants;

import android.graphics.Color;

import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

public class Constant {
	//百度地图的ak
	public static String ak = "YOUR_BAIDU_MAP_AK";

	/**
	 * Value 2, unlike Android's Activity.RESULT_OK, which is -1, so the two cannot be swapped when
	 * checking activity results.
	 */
	public static int RESULT_OK = 2;

	public static String label = "label";

	public static String IMAppID = "";

	//默认店铺id
	public static String StoreId = "1467";

	public static String WxAppID = "YOUR_WX_APP_ID";

	public static String WxMchID = "YOUR_WX_MCH_ID";

	public static String WxAppPrivate = "YOUR_WX_PAY_API_KEY";

	/**
	 * Both coordinates stay 0.0 until some caller assigns a real location.
	 */
	public static  double lontitude = 0.0;

	public static  double latitude = 0.0;
	//全局默认供应链id
	public static String global_group_id = "";

	public static String area = "";

	public static String mcode = "D8:AB:7F:F0:B8:09:46:F0:BB:0B:20:13:47:D9:C2:8B:F0:29:AA:B2;com.quaviren.dldp";

	public static String uid = "";

	public static String user_name = "";

	public static String user_icon = "";

	public static String ticket = "";
	//用户身份
	public static String user_id = "";

	public static String sign = "";

	public static String qq_kefu = "";

	public static String store_name = "";

	public static String store_icon = "";

	public static String navigatorBarType = "0";

	public static String themeColor = "#FF6634";


	//视频直播时需要全屏
	public static String isVedioFullScreen = "0";

	public static String physical_title = "";

	public static String pay_cancel_order_no = "";

	public static int storeType = 2;

	public static boolean canTransparent = true;

	public static int is_gift  = 1;

	public static int anchor_team_type = 0;

	public static int is_member = 0;

	public static boolean loginIMCallback = false;

	public static String identifier = "";

	public static IWXAPI msgApi;

	public static String bindWxCode = "";

	public static int payFromType = 0;

	public static boolean isLogin = false;

	public static boolean need_invite = false;

	/**
	 * Final, so this is fixed at compile time, unlike the mutable flags around it.
	 */
	public static final boolean is_Bugly_Show_User = true;

	/**
	 * 是否为临时登录
	 */
	public static boolean isTourist = false;

	public static String openid = "";
	//微信登录用户的 union_id 和性别
	public static String union_id = "";
	public static String sex = "";

	public static int width = 0;
	public static int height = 0;

	public static final String ali_APPID = "YOUR_ALIPAY_APP_ID";
	//商户私钥，即RSA2私钥
	public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";



	/**
	 * Integer order-status codes 0 through 4, with all as 0; the fields are mutable, so the codes
	 * only stay distinct while nobody reassigns them.
	 */
	public static class Order {

		public static int all = 0;

		public static int daifukuan = 1;

		public static int daifahuo = 2;

		public static int yifahuo = 3;

		public static int yiwancheng = 4;

	}

	public static final String STORETYPE = "storetype";

	public static boolean newLogin = true;

	public static boolean homeIsZcVedio = false;

	public static String physical_id = "";

	public static String group_id = "";

	public static boolean wxAuthed = true;

	public static boolean isDebug = false;

	public static String payReturnUrl = "";

	/**
	 * Parses themeColor only if it is non-null and contains "#". For example, "#FF6634" parses
	 * directly, while null or "FF6634" falls back to the same default. A string that contains "#"
	 * but is not a valid color, such as "#GG0000", makes Color.parseColor throw
	 * IllegalArgumentException.
	 */
	public static int getMaincolor() {
		if (themeColor!=null){
			if (themeColor.contains("#")){
				return Color.parseColor(themeColor);
			}
		}
		return Color.parseColor("#FF6634");
	}

	/**
	 * Starts empty and is shared by the whole process; HashMap is not thread-safe, so writes from
	 * several threads need outside locking.
	 */
	public static Map<String,String> url_title = new HashMap<String,String>();


	/**
	 * Relative page paths, each beginning with "pages/", kept as plain strings for callers to pass
	 * on.
	 */
	public static String CODE_LIVE = "pages/LIVEVIDEO/pages/liveVideo/liveVideoDetail";
	public static String CODE_PRODUCT = "pages/product/details";
	public static String CODE_SHOPKEEPER_DETAIL = "pages/SHOPKEEPER/pages/shop/detail";
	public static String CODE_SHOPKEEPER_INDEX = "pages/SHOPKEEPER/pages/shop/index";
	public static String CODE_GOODSDETAILS = "pages/GOODSDETAILS/pages/details/index";
	public static String CODE_GOODSDETAILS_SECKILL = "pages/GOODSDETAILS/pages/seckill/index";
	public static String CODE_GOODSDETAILS_BARGAIN = "pages/GOODSDETAILS/pages/bargain/details";
	public static String CODE_GOODSDETAILS_PRESALE = "pages/GOODSDETAILS/pages/presale/index";

}

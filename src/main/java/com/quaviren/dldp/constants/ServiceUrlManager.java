/*
 * Builds the full request address for each backend action the app calls, as public static strings
 * that all begin with one shared base address. Class initialization runs the field initializers
 * top to bottom. ServiceBaseUrl is therefore read from the system property first, and each later
 * field joins it once with a fixed script path and query; nothing recomputes them. The
 * shop.service.base.url property must be set before the class is first touched, because
 * reassigning ServiceBaseUrl afterwards changes only what getServiceBaseUrl returns, not the
 * stored endpoints. Most queries end in request_from=app, but a group near the end leaves it out.
 */
package com.quaviren.dldp.constants;

/**
 * All state lives in static fields that are public and non-final, so any caller can overwrite an
 * endpoint at runtime and every later reader sees the new value. With the property unset,
 * checkCode becomes the default host followed by /app.php?c=drp&a=check_code&request_from=app. A
 * base ending in a slash gives two slashes before app.php, since each path already starts with its
 * own slash.
 */
public class ServiceUrlManager {

    /**
     * The backend's address: the system property shop.service.base.url when set (runs and tests
     * point it at a local backend), else the shop's own host.
     */
    public static String ServiceBaseUrl = System.getProperty("shop.service.base.url", "https://www.mall.example");

    /**
     * 获取服务根地址
     */
    public static String getServiceBaseUrl() {
        // Returns the field as it is now. That matches the prefix of the endpoint strings only
        // while nobody has reassigned ServiceBaseUrl after class initialization. If it is set to
        // another host later, this returns the new host while checkCode and every other endpoint
        // still hold the old one.
        return ServiceBaseUrl;
    }


    /**
     * 取消退货退款
     */
    public static String cance_return = ServiceBaseUrl + "/app.php?c=return&a=cancel&request_from=app";
    /**
     * 物流小助手--退货快递
     */
    public static String post_return_postager = ServiceBaseUrl + "/app.php?c=return&a=express&request_from=app";
    /**
     * 在线下单-运费
     */
    public static String get_deliveryfee = ServiceBaseUrl + "/app.php?c=order&a=multdeliveryfee&request_from=app";
    /**
     * 获取登录配置
     */
    public static String get_login_config = ServiceBaseUrl + "/app.php?c=user&a=get_login_config&request_from=app";
    /**
     * 登录（新）
     */
    public static String newlogin = ServiceBaseUrl + "/app.php?c=user&a=user_login&request_from=app";
    /**
     * 获取短信验证码
     */
    public static String get_sms_code = ServiceBaseUrl + "/app.php?c=user&a=check_user&request_from=app";
    /**
     * 绑定授权信息
     */
    public static String bind_wx_info = ServiceBaseUrl + "/app.php?c=user&a=bind_auth_info&request_from=app";
    /**
     * 开通微店
     */
    public static String liveApplyStore = ServiceBaseUrl + "/app.php?c=team&a=create_store&request_from=app";
    /**
     * 微店分类
     */
    public static String liveStoreCategory = ServiceBaseUrl + "/app.php?c=team&a=get_store_category&request_from=app";
    /**
     * 微店开通须知
     */
    public static String liveOpenStore = ServiceBaseUrl + "/app.php?c=team&a=get_store_config&request_from=app";
    /**
     * 微店为分销产品库添加产品
     */
    public static String liveSaveAgent = ServiceBaseUrl + "/app.php?c=drp&a=save_agent&request_from=app";
    /**
     * 申请产品分销代理(购买)
     */
    public static String liveAddOrder = ServiceBaseUrl + "/app.php?c=drp&a=add_order&request_from=app";
    /**
     * 校验分销邀请码
     */
    public static String checkCode = ServiceBaseUrl + "/app.php?c=drp&a=check_code&request_from=app";
    /**
     * 申请免费开店
     */
    public static String applyTeam = ServiceBaseUrl + "/app.php?c=team&a=apply_team&request_from=app";
    /**
     * 获取协议
     */
    public static String getAgreement = ServiceBaseUrl + "/app.php?c=wxapp&a=get_agreement&request_from=app";
    /**
     * 获取微店主页及微信ID
     */
    public static String getTeamPage = ServiceBaseUrl + "/app.php?c=team&a=get_page_info&request_from=app";
    /**
     * 获取腾讯IM APPID
     */
    public static String getTxImAppid = ServiceBaseUrl + "/app.php?c=tencent_live&a=getTxImAppid&request_from=app";
    /**
     * 上传图片
     */
    public static String uploadImg = ServiceBaseUrl + "/app.php?c=attachment&a=upload&request_from=app";
    /**
     * 中奖发送地址
     */
    public static String winLotteryAddr = ServiceBaseUrl + "/app.php?c=tencent_live&a=send_address&request_from=app";
    /**
     * 报名开奖
     */
    public static String signUpLottery = ServiceBaseUrl + "/app.php?c=tencent_live&a=enroll_draw&request_from=app";
    /**
     * 点击关注主播领取优惠券
     */
    public static String getSubscribeCoupon = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_subscribe_coupon&request_from=app";
    /**
     * 退出群聊
     */
    public static String quitGroup = ServiceBaseUrl + "/app.php?c=tencent_live&a=quit_group&request_from=app";
    /**
     * 关注主播接口
     */
    public static String subscribe_anchor = ServiceBaseUrl + "/app.php?c=tencent_live&a=subscribe&request_from=app";
    /**
     * 添加主播预告提醒
     */
    public static String book_live = ServiceBaseUrl + "/app.php?c=tencent_live&a=addPrepareTips&request_from=app";
    /**
     * 获取直播间商品列表接口
     */
    public static String get_live_link_pro = ServiceBaseUrl + "/app.php?c=tencent_live&a=getLiveProducts&request_from=app";
    /**
     * 获取直播间列表接口
     */
    public static String get_live_list = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_live_list&request_from=app";
    /**
     * 获取主播分类接口
     */
    public static String get_live_classify = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_livetags&request_from=app";
    /**
     * @Description: 充值中心
     */
    public static String get_coin_tab = ServiceBaseUrl + "/app.php?c=user_coin&a=coin_exchange&request_from=app";
    /**
     * @Description: 获取礼物列表
     */
    public static String get_gift_list = ServiceBaseUrl + "/app.php?c=live_reward&a=get_gift_list&request_from=app";
    /**
     * @Description: 获取充值记录
     */
    public static String get_coin_record = ServiceBaseUrl + "/app.php?c=user_coin&a=get_recharge_record&request_from=app";
    /**
     * @Description: 获取消费记录
     */
    public static String get_coin_detail = ServiceBaseUrl + "/app.php?c=user_coin&a=reward_record&request_from=app";
    /**
     * @Description: 获取关注直播间
     */
    public static String get_live_care = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_my_subscribe_list&request_from=app";
    /**
     * @Description: 获取直播间列表
     */
    public static String get_live_list2 = ServiceBaseUrl + "/app.php?c=tencent_live&a=live_component_data&request_from=app";

    /**
     * @Description: 获取直播间信息
     */
    public static String get_live_info = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_live_info&request_from=app";
    /**
     * @Description: 直播间详情
     */
    public static String get_live_detail = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_live&request_from=app";
    /**
     * @Description: 直播间商品列表
     */
    public static String get_live_pro = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_goods_list&request_from=app";
    /**
     * Requests action get_coupon_list under c=tencent_live, next to the other live-room fields,
     * and keeps the request_from=app suffix like them.
     */
    public static String get_live_coupon_list = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_coupon_list&request_from=app";
    /**
     * @Description: 添加直播间点赞
     */
    public static String set_live_like = ServiceBaseUrl + "/app.php?c=tencent_live&a=set_like&request_from=app";
    /**
     * @Description: 获取商品列表
     */
    public static String get_goods_by_group = ServiceBaseUrl + "/app.php?c=goods&a=get_goods_by_group&request_from=app";
    /**
     * @Description: 自定义页面
     */
    public static String web_page = ServiceBaseUrl + "/app.php?c=store&a=page&request_from=app";
    /**
     * Holds exactly the same string as GROUP_BUYING_MAIN further down (c=tuan, a=my_tuan), so
     * either field reaches the same action. Overwriting one at runtime leaves the other untouched.
     */
    public static String tuan_list = ServiceBaseUrl + "/app.php?c=tuan&a=my_tuan&request_from=app";
    /**
     * Sits in the tencent_live group with action get_pop_goods, beside the live-room product and
     * coupon fields.
     */
    public static String get_pop_goods = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_pop_goods&request_from=app";
    /**
     * 砍价下单
     */
    public static String bargain_saveorder = ServiceBaseUrl + "/app.php?c=bargain&a=save_order&request_from=app";

    /**
     * presale_add and presale_detail share c=presale and differ only in the a value, add versus
     * detail.
     */
    public static String presale_add = ServiceBaseUrl + "/app.php?c=presale&a=add&request_from=app";

    /**
     * Same group as presale_add, with a=detail; both keep the request_from=app suffix.
     */
    public static String presale_detail = ServiceBaseUrl + "/app.php?c=presale&a=detail&request_from=app";

    /**
     * 砍价
     **/
    public static String bargin_first = ServiceBaseUrl + "/app.php?c=bargain&a=new_firstblood&request_from=app";
    /**
     * Pairs with bargin_first above, using the same c=bargain and a=detail here. bargain_saveorder
     * also uses c=bargain, but with a=save_order.
     */
    public static String bargin_detail = ServiceBaseUrl + "/app.php?c=bargain&a=detail&request_from=app";

    /**
     * 秒杀
     **/
    public static String seckill_order = ServiceBaseUrl + "/app.php?c=seckill&a=save_order&request_from=app";

    /**
     * 拼团下单
     **/
    public static String tuan_order = ServiceBaseUrl + "/webapp.php?c=tuan&a=order&request_from=app";

    /**
     * Like tuan_order above, this goes through webapp.php rather than app.php, so its path differs
     * from almost every other endpoint even though the query has the same shape. Editing the
     * app.php paths elsewhere leaves these three tuan fields as they are.
     */
    public static String tuan_info = ServiceBaseUrl + "/webapp.php?c=tuan&a=tuan_info&request_from=app";

    /**
     * Third of the webapp.php fields; it differs from tuan_info only in the a value, detail
     * instead of tuan_info.
     */
    public static String tuan_detail = ServiceBaseUrl + "/webapp.php?c=tuan&a=detail&request_from=app";

    /**
     * Back on app.php, with c=seckill and a=seckill. seckill_order above uses the same c value
     * with a=save_order.
     */
    public static String seckill_detail = ServiceBaseUrl + "/app.php?c=seckill&a=seckill&request_from=app";

    /**
     * Starts a run of fields with no comment of their own. Each reads the same way: the c value
     * names a group and the a value an action, so my_fans sends c=my with a=my_fans.
     */
    public static String my_fans = ServiceBaseUrl + "/app.php?c=my&a=my_fans&request_from=app";
    /**
     * apply_vip, apply_vip_calculator and get_vip_notice all sit under c=gift_fx, with the actions
     * apply, get_counter and get_notice.
     */
    public static String apply_vip = ServiceBaseUrl + "/app.php?c=gift_fx&a=apply&request_from=app";
    public static String apply_vip_calculator = ServiceBaseUrl + "/app.php?c=gift_fx&a=get_counter&request_from=app";
    /**
     * Uses c=my with a=gift_member, not the gift_fx group of the fields around it.
     */
    public static String get_vip = ServiceBaseUrl + "/app.php?c=my&a=gift_member&request_from=app";
    public static String get_vip_notice = ServiceBaseUrl + "/app.php?c=gift_fx&a=get_notice&request_from=app";
    /**
     * Falls under c=drp_ucenter, the same group as the withdrawal, commission and profit fields
     * later in the class.
     */
    public static String get_account_overview = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=get_account_overview&request_from=app";
    /**
     * Sends c=qrcode with a=share_ewm; getAPPUrl below shares the qrcode group with the action
     * get_download_qrcode.
     */
    public static String get_share_qrcode = ServiceBaseUrl + "/app.php?c=qrcode&a=share_ewm&request_from=app";
    /**
     * 批发列表
     **/
    public static String wholesale_list = ServiceBaseUrl + "/app.php?c=goods&a=store_wholesale_list&request_from=app";
    /**
     * 推荐有赏列表
     **/
    public static String recommend_pro_list = ServiceBaseUrl + "/app.php?c=goods&a=recommend&request_from=app";
    /**
     * 校验粉丝
     **/
    public static String check_fan = ServiceBaseUrl + "/app.php?c=store&a=check_fans&request_from=app";

    /**
     * 邀请码
     **/
    public static String get_invite_code = ServiceBaseUrl + "/app.php?c=store&a=get_invite_code&request_from=app";
    /**
     * Differs from checkCode (c=drp, a=check_code) only in its action, check_invite_code. It also
     * differs from check_invitation_code near the end, which lives under tencent_live without the
     * request_from=app suffix.
     */
    public static String check_invite_code = ServiceBaseUrl + "/app.php?c=drp&a=check_invite_code&request_from=app";
    /**
     * 直播二维码
     **/

    public static String getGroupLiveCodeLable = ServiceBaseUrl + "/app.php?c=live_code&a=get_lable_list&request_from=app";
    /**
     * Shares c=live_code with getGroupLiveCodeLable; only the action, get_wx_code, differs.
     */
    public static String getQRCode = ServiceBaseUrl + "/app.php?c=live_code&a=get_wx_code&request_from=app";

    /**
     * 新手引导url
     */
    public static String getNewGuide = ServiceBaseUrl + "/app.php?c=goods&a=sharing_guidance&request_from=app";
    /**
     * 新手专场列表
     */
    public static String getNewSpecialList = ServiceBaseUrl + "/app.php?c=goods&a=get_products_by_new_employee&request_from=app";
    /**
     * 获取店铺引导图片
     */
    public static String getStoreShare = ServiceBaseUrl + "/app.php?c=goods&a=sharing_guidance&request_from=app";
    /**
     * 验证是否能查看商品
     */
    public static String getIsMember = ServiceBaseUrl + "/app.php?c=ucenter&a=check_member&request_from=app";
    /**
     * 获取海报内容
     */
    public static String getPosterMsg = ServiceBaseUrl + "/app.php?c=ucenter&a=share_info&request_from=app";
    /**
     * 获取APP下载二维码
     */
    public static String getAPPUrl = ServiceBaseUrl + "/app.php?c=qrcode&a=get_download_qrcode&request_from=app";
    /**
     * 获取个人信息
     */
    public static String getPersonalMsg = ServiceBaseUrl + "/app.php?c=my&a=index&request_from=app";
    /**
     * 获取提现记录
     */
    public static String getCashRecord = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=withdrawal&request_from=app";
    /**
     * 获取账户明细
     */
    public static String getAccountDeail = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=details_of_commission&request_from=app";
    /**
     * 申请提现
     */
    public static String getCashMoney = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=apply_withdrawl&request_from=app";
    /**
     * 设置帐号信息 提现帐号(新用户首次设置)
     */
    public static String withdrawalAccount = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=withdrawal_account&request_from=app";
    /**
     * 利润列表
     **/
    public static String profitList = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=profit_list&request_from=app";
    /**
     * 获取明细列表
     */
    public static String getCashDeail = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=withdrawal_list&request_from=app";
    /**
     * 创建用户
     */
    public static String create_user = ServiceBaseUrl + "/app.php?c=user&a=create_user&request_from=app";
    /**
     * 版本更新
     */
    public static String VERSION_UPDATE = ServiceBaseUrl + "/app.php?c=app&a=check_version&request_from=app";
    /**
     * 登录
     */
    public static String LOGIN = ServiceBaseUrl + "/app.php?c=user&a=login&request_from=app";
    /**
     * 修改密码
     */
    public static String MODIFY_PWD = ServiceBaseUrl + "/app.php?c=user&a=change_password&request_from=app";
    /**
     * 主页首页主色调
     */
    public static String MAIN_TAB = ServiceBaseUrl + "/app.php?c=wxapp&a=get_theme_color&request_from=app";
    /**
     * 商圈分类列表
     */
    public static String CLASSIFY_Store = ServiceBaseUrl + "/app.php?c=category&a=store_category&request_from=app";
    /**
     * 获取优惠折扣商品分类
     */
    public static String FAVORABLE_DISCOUNT = ServiceBaseUrl + "/app.php?c=goods&a=discount&request_from=app";
    /**
     * 搜索商品
     */
    public static String SEARCH_ALL = ServiceBaseUrl + "/app.php?c=goods&a=search&request_from=app";
    /**
     * 分类列表搜索
     */
    public static String classify_detail = ServiceBaseUrl + "/app.php?c=goods&a=search_in_store&request_from=app";
    /**
     * 获取所有的商品列表
     */
    public static String get_product_list = ServiceBaseUrl + "/app.php?c=goods&a=product_list&request_from=app";
    /**
     * 获取分类属性
     */
    public static String CLASSIFY_PRIMARY = ServiceBaseUrl + "/app.php?c=category&a=property&request_from=app";

    /**
     * 近店主页面
     */
    public static String SHOP_MAIN = ServiceBaseUrl + "/app.php?c=store&a=index&app=app&request_from=app";
    /**
     * 店内搜索
     */
    public static String SEARCH_IN_SHOP = ServiceBaseUrl + "/app.php?c=goods&a=search_in_store&request_from=app";
    /**
     * 详情页
     */
    public static String SHOP_DETAILS = ServiceBaseUrl + "/app.php?c=goods&a=index&app=app&request_from=app";
    /**
     * 直接购买产品列表接口
     */
    public static String PRODUCT_BUY_LIST = ServiceBaseUrl + "/app.php?c=goods&a=buy_list&request_from=app";
    /**
     * 收藏产品
     */
    public static String PRODUCT_LIKE = ServiceBaseUrl + "/app.php?c=collect&a=add&request_from=app";
    /**
     * 取消收藏产品
     */
    public static String PRODUCT_NOT_LIKE = ServiceBaseUrl + "/app.php?c=collect&a=cancel&request_from=app";
    /**
     * 获取团购主页数据
     */

    public static String GROUP_BUYING_MAIN = ServiceBaseUrl + "/app.php?c=tuan&a=my_tuan&request_from=app";
    /**
     * 获取组合购产品数据
     */
    public static String BUY_PRODUCT_MSG = ServiceBaseUrl + "/app.php?c=goods&a=info&request_from=app";
    /**
     * 直接购买 提交订单
     */
    public static String ADD_ORDER = ServiceBaseUrl + "/app.php?c=order&a=add&request_type=1&request_from=app";
    /**
     * 获取购物车列表框
     */
    public static String SHOP_CART_LIST = ServiceBaseUrl + "/app.php?c=cart&a=cart_list&request_from=app";
    /**
     * 获取购物车提示
     */
    public static String SHOW_SHOP_CART = ServiceBaseUrl + "/app.php?c=cart&a=number&request_from=app";
    /**
     * 删除购物车
     */
    public static String DELETE_PRODUCT = ServiceBaseUrl + "/app.php?c=cart&a=delete&request_from=app";
    /**
     * 修改购物车
     */
    public static String CHANGE_SHOP_CART_NUMBER = ServiceBaseUrl + "/app.php?c=cart&a=quantity&request_from=app";
    /**
     * 提交购物车 生成订单
     */
    public static String PAY_SHOP_CART = ServiceBaseUrl + "/app.php?c=cart&a=pay&request_type=1&request_from=app";
    /**
     * 获取拼团主页列表
     */
    public static String GROUP_BUYING_LIST = ServiceBaseUrl + "/app.php?c=tuan&a=buy_list&request_from=app";
    /**
     * 获取主页分类数据
     */
    public static String SHOP_MAIN_CLASSIFY = ServiceBaseUrl + "/app.php?c=subtype&a=subtype&request_from=app";
    /**
     * 获取微生活数据
     */
    public static String SHOP_MAIN_LIST = ServiceBaseUrl + "/app.php?c=subtype&a=subject_list&request_from=app";
    /**
     * 点赞接口
     */
    public static String SHOP_MAIN_LIST_HRART = ServiceBaseUrl + "/app.php?c=subtype&a=dianzan&request_from=app";
    /**
     * 详情页
     */
    public static String SHOP_MAIN_LIST_DETAILS = ServiceBaseUrl + "/app.php?c=subtype&a=detail&request_from=app";
    /**
     * 获取评论列表
     */
    public static String COMMENT_LIST = ServiceBaseUrl + "/app.php?c=comment&a=comment_list&request_from=app";
    /**
     * 支付接口
     */
    public static String ORDER_PAY = ServiceBaseUrl + "/app.php?c=order&a=pay&request_from=app";

    /**
     * 预约完成订单接口
     */
    public static String ORDER_YUYUE_COMPLATE = ServiceBaseUrl + "/app.php?c=order&a=reservation_complate&request_from=app";
    /**
     * 保存地址接口
     */
    public static String SAVE_ADDRESS = ServiceBaseUrl + "/app.php?c=address&a=save&request_from=app";
    /**
     * 获取所有的地址列表
     */
    public static String ADDRESS_LIST = ServiceBaseUrl + "/app.php?c=address&a=all&request_from=app";
    /**
     * 设置默认的地址
     */
    public static String SET_DEFUALT_ADDRESS = ServiceBaseUrl + "/app.php?c=address&a=set_default&request_from=app";
    /**
     * 删除地址
     */
    public static String DEL_ADDRESS = ServiceBaseUrl + "/app.php?c=address&a=delete&request_from=app";
    /**
     * 获取邮费
     */
    public static String ORDER_POSTAGE = ServiceBaseUrl + "/app.php?c=order&a=postage&request_from=app";
    /**
     * 创建订单
     */
    public static String ORDER_PAY_SAVE = ServiceBaseUrl + "/app.php?c=order&a=save&request_from=app";
    /**
     * 获取用户订单列表
     */
    public static String ALL_ORDER_LIST = ServiceBaseUrl + "/app.php?c=order&a=user_all&request_from=app";
    /**
     * 获取订单详情
     */
    public static String ORDER_DETAILS = ServiceBaseUrl + "/app.php?c=order&a=detail&request_from=app";
    /**
     * 物流查询
     */
    public static String ORDER_DETAILS_WLCX = ServiceBaseUrl + "/app.php?c=express&request_from=app";
    /**
     * 线下门店
     */
    public static String ORDER_DETAILS_XXMD = ServiceBaseUrl + "/app.php?c=store&a=physical&request_from=app";
    /**
     * 个人中心积分明细
     */
    public static String SHOP_PERSONAL_CENTER_JFMX = ServiceBaseUrl + "/app.php?c=ucenter&a=point_list&request_from=app";
    /**
     * 个人中心图片上传
     */
    public static String SHOP_PERSONAL_CENTER_SCTP = ServiceBaseUrl + "/app.php?c=attachment&a=upload&request_from=app";
    /**
     * 个人中心优惠券
     */
    public static String SHOP_PERSONAL_CENTER_YHQ = ServiceBaseUrl + "/app.php?c=coupon&request_from=app";

    /**
     * Shares c=coupon with SHOP_PERSONAL_CENTER_YHQ above but adds a=all, whereas the field above
     * sends no a parameter at all.
     */
    public static String coupon_user = ServiceBaseUrl + "/app.php?c=coupon&a=all&request_from=app";
    /**
     * 个人中心领取优惠券
     */
    public static String SHOP_PERSONAL_CENTER_LQ_YHQ = ServiceBaseUrl + "/app.php?c=coupon&a=collect&request_from=app";
    /**
     * APP个人中心注销
     */
    public static String PERSONAL_CENTER_GRZX_TC = ServiceBaseUrl + "/app.php?c=user&a=logout&request_from=app";
    /**
     * 个人中心：我的会员卡
     */
    public static String PERSONAL_CENTER_WDHYK = ServiceBaseUrl + "/app.php?c=my&a=card&request_from=app";
    /**
     * APP详情页收藏
     */
    public static String SHOP_DETAIL_SCWD = ServiceBaseUrl + "/app.php?c=collect&a=store&request_from=app";
    /**
     * APP详情页店铺动态
     */
    public static String SHOP_DETAIL_DPDT = ServiceBaseUrl + "/app.php?c=article&request_from=app";
    /**
     * APP详情页店铺动态显示收藏
     */
    public static String SHOP_DETAIL_DPDT_SC = ServiceBaseUrl + "/app.php?c=article&a=collect&request_from=app";
    /**
     * 我的退货列表
     */
    public static String PERSONAL_CENTER_WDTH = ServiceBaseUrl + "/app.php?c=return&a=all&request_from=app";
    //退货详情页
    public static String PERSONAL_CENTER_WDTH_THXQ = ServiceBaseUrl + "/app.php?c=return&a=detail&request_from=app";
    //取消退货
    public static String PERSONAL_CENTER_WDTH_QXTH = ServiceBaseUrl + "/app.php?c=return&a=cancel&request_from=app";

    //APP个人中心维权
    public static String PERSONAL_CENTER_WDWQ = ServiceBaseUrl + "/app.php?c=rights&a=all&request_from=app";
    //维权详情页
    public static String PERSONAL_CENTER_WDWQ_WQXQ = ServiceBaseUrl + "/app.php?c=rights&a=detail&request_from=app";
    //取消维权
    public static String PERSONAL_CENTER_WDWQ_QXWQ = ServiceBaseUrl + "/app.php?c=rights&a=cancel&request_from=app";

    //搜索店铺
    public static String SEARCH_SHOP = ServiceBaseUrl + "/app.php?c=store&a=search&request_from=app";
    //订单维权-申请退货
    public static String ALL_ORDER_SQTH = ServiceBaseUrl + "/app.php?c=return&a=apply&request_from=app";
    //订单维权-申请维权
    public static String ALL_ORDER_SQWQ = ServiceBaseUrl + "/app.php?c=rights&a=apply&request_from=app";
    //申请退货提交
    public static String ALL_ORDER_SQTH_TJ = ServiceBaseUrl + "/app.php?c=return&a=save&request_from=app";
    //申请维权提交
    public static String ALL_ORDER_SQWQ_TJ = ServiceBaseUrl + "/app.php?c=rights&a=save&request_from=app";
    //订单详情页确认收货
    public static String ALL_ORDER_QRSH = ServiceBaseUrl + "/app.php?c=order&a=receive&request_from=app";
    //取消订单
    public static String ALL_ORDER_QXDD = ServiceBaseUrl + "/app.php?c=order&a=cancel&request_from=app";
    //订单交易完成
    public static String ALL_ORDER_JYWC = ServiceBaseUrl + "/app.php?c=order&a=complete&request_from=app";
    //订单页面评价
    public static String ALL_ORDER_PL = ServiceBaseUrl + "/app.php?c=comment&a=order&request_from=app";
    //评论提交
    public static String ALL_ORDER_PL_TJ = ServiceBaseUrl + "/app.php?c=comment&a=add&request_from=app";
    //信息门店地图跳转
    public static String PERSONAL_CENTER_XXMD_MAP = ServiceBaseUrl + "/wap/physical_detail.php?id=";

    /**
     * From here on several strings stop adding request_from=app. This one differs from
     * getAgreement near the top only by that missing suffix, so the two fields hold different
     * strings for the same c and a values.
     */
    public static String GET_AGREEMENT = ServiceBaseUrl + "/app.php?c=wxapp&a=get_agreement";
    /**
     * END_DRAW and GET_GRAW_DETAIL likewise omit request_from=app. GET_GRAW_DETAIL sits under c=my
     * rather than tencent_live, even though its action names a live comment draw.
     */
    public static String END_DRAW = ServiceBaseUrl + "/app.php?c=tencent_live&a=end_draw";
    public static String GET_GRAW_DETAIL = ServiceBaseUrl + "/app.php?c=my&a=live_comment_draw_detail";
    //-----------------------------社群相关--------------------------------
    public static String getTitleTagList = ServiceBaseUrl + "/app.php?c=society&a=getTitleTagList&request_from=app";
    /**
     * Uses the same action name as getSocietySubscribe below, but under c=society instead of
     * tencent_live, so the two strings differ.
     */
    public static String get_my_subscribe_list = ServiceBaseUrl + "/app.php?c=society&a=get_my_subscribe_list&request_from=app";
    /**
     * Sends a=society_list under c=society, keeping request_from=app like the other fields in this
     * block.
     */
    public static String get_society_list = ServiceBaseUrl + "/app.php?c=society&a=society_list&request_from=app";
    /**
     * mylikelist and getmyzclikeList further down request the same c and a values; only this one
     * carries request_from=app.
     */
    public static String mylikelist = ServiceBaseUrl + "/app.php?c=society&a=mylikelist&request_from=app";
    /**
     * getTalkTagList and getTitleTagList above share c=society and differ only in the action,
     * getTalkTagList versus getTitleTagList.
     */
    public static String getTalkTagList = ServiceBaseUrl + "/app.php?c=society&a=getTalkTagList&request_from=app";
    public static String getSociety_detail = ServiceBaseUrl + "/app.php?c=society&a=society_detail&request_from=app";
    public static String cancelSocietyLike = ServiceBaseUrl + "/app.php?c=society&a=cancle_like&request_from=app";
    /**
     * Pairs with cancelSocietyLike: this one sends society_like and the other sends cancle_like,
     * both under c=society. The strings are sent exactly as written here.
     */
    public static String getSocietyLike = ServiceBaseUrl + "/app.php?c=society&a=society_like&request_from=app";
    /**
     * 社群评论
     */
    public static String getCommentList = ServiceBaseUrl + "/app.php?c=society&a=comment_list&request_from=app";
    /**
     * 社群配置
     */
    public static String getSocietyConfig = ServiceBaseUrl + "/app.php?c=society&a=get_config&request_from=app";
    /**
     * 获取关注的主播
     */
    public static String getSocietySubscribe = ServiceBaseUrl + "/app.php?c=tencent_live&a=get_my_subscribe_list&request_from=app";
    /**
     * 获取收藏数据
     */
    public static String getCollect = ServiceBaseUrl + "/app.php?c=my&a=collect&request_from=app";
    /**
     * 发布动态
     */
    public static String pushZc = ServiceBaseUrl + "/app.php?c=society&a=add_item&request_from=app";
    /**
     * 文件上传
     */
    public static String file_upload = ServiceBaseUrl + "/app.php?c=attachment&a=file_upload&request_from=app";

    /**
     * zcSubscribe, comment_like and add_comment are the last society fields that keep
     * request_from=app; the fields after the blank line drop it.
     */
    public static String zcSubscribe = ServiceBaseUrl + "/app.php?c=society&a=subscribe&request_from=app";
    public static String comment_like = ServiceBaseUrl + "/app.php?c=society&a=comment_like&request_from=app";
    /**
     * Action add_comment under c=society, beside comment_list, which getCommentList requests in
     * the same group.
     */
    public static String add_comment = ServiceBaseUrl + "/app.php?c=society&a=add_comment&request_from=app";

    /**
     * Begins a block where no field carries request_from=app. Every field in the class already
     * contains a question mark and c and a values, so any parameter a caller appends must start
     * with an ampersand.
     */
    public static String getanchorinfo = ServiceBaseUrl + "/app.php?c=tencent_live&a=anchor_info";
    /**
     * societymylist uses a=mylist, which is a different action from mylikelist, the one used by
     * getmyzclikeList.
     */
    public static String societymylist = ServiceBaseUrl + "/app.php?c=society&a=mylist";
    public static String anchor_record_list = ServiceBaseUrl + "/app.php?c=tencent_live&a=anchor_record_list";
    /**
     * upanddown sends a=change_status under c=society, and deletezc below sends a=del_society.
     */
    public static String upanddown = ServiceBaseUrl + "/app.php?c=society&a=change_status";
    public static String deletezc = ServiceBaseUrl + "/app.php?c=society&a=del_society";
    public static String usertoptime = ServiceBaseUrl + "/app.php?c=society&a=user_toptime";
    /**
     * Has the same c and a values as mylikelist above; the two strings differ only by the
     * request_from=app suffix, which this one lacks.
     */
    public static String getmyzclikeList = ServiceBaseUrl + "/app.php?c=society&a=mylikelist";
    /**
     * Requests a=subscribe_list under c=society, while zcSubscribe sends a=subscribe.
     */
    public static String subscribe_list = ServiceBaseUrl + "/app.php?c=society&a=subscribe_list";
    public static String tagSocietyList = ServiceBaseUrl + "/app.php?c=society&a=tagSocietyList";
    public static String getVideoSociety = ServiceBaseUrl + "/app.php?c=society&a=get_video_society";
    public static String share_callback = ServiceBaseUrl + "/app.php?c=society&a=share_callback";
    /**
     * substores, get_province_city_list and switch_substore share c=lbs; get_physical_list between
     * them belongs to c=goods instead.
     */
    public static String substores = ServiceBaseUrl + "/app.php?c=lbs&a=substores";
    public static String get_province_city_list = ServiceBaseUrl + "/app.php?c=lbs&a=get_province_city_list";
    public static String get_physical_list = ServiceBaseUrl + "/app.php?c=goods&a=get_physical_list";
    public static String switch_substore = ServiceBaseUrl + "/app.php?c=lbs&a=switch_substore";
    /**
     * set_store_bank falls under drp_ucenter like the withdrawal fields near the top, but unlike
     * them it omits request_from=app.
     */
    public static String set_store_bank = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=set_store_bank";
    /**
     * check_invitation_code sits under tencent_live, apart from checkCode and check_invite_code,
     * which both use c=drp.
     */
    public static String check_invitation_code = ServiceBaseUrl + "/app.php?c=tencent_live&a=check_invitation_code";

    /**
     * Requests a=get_reward_list under c=live_reward, the group shared with the gift and reward
     * fields around it, without the request_from suffix.
     */
    public static String GET_REWARD_LIST = ServiceBaseUrl + "/app.php?c=live_reward&a=get_reward_list";
    /**
     * Sends the same c and a as get_gift_list near the top; the two strings differ only because
     * this one lacks request_from=app.
     */
    public static String GET_LIVE_REWARD = ServiceBaseUrl + "/app.php?c=live_reward&a=get_gift_list";
    /**
     * The four fans_group fields differ only in their action. un_fans sends get_fans_config, which
     * is what its string holds whatever the field is called.
     */
    public static String become_fans = ServiceBaseUrl + "/app.php?c=fans_group&a=add_fans_group";
    public static String un_fans = ServiceBaseUrl + "/app.php?c=fans_group&a=get_fans_config";
    public static String get_fans_list = ServiceBaseUrl + "/app.php?c=fans_group&a=get_fans_list";
    /**
     * fans sends a=get_fans_info, while get_fans_list above sends a=get_fans_list, both under
     * c=fans_group.
     */
    public static String fans = ServiceBaseUrl + "/app.php?c=fans_group&a=get_fans_info";

    /**
     * sendGif sends a=reward_anchor under c=live_reward, the same group as the gift-list fields.
     */
    public static String sendGif = ServiceBaseUrl + "/app.php?c=live_reward&a=reward_anchor";
    /**
     * get_coin_grade and get_CoinRecharge add request_from=app again, unlike their user_coin
     * neighbours coin_dh and get_detail.
     */
    public static String get_coin_grade = ServiceBaseUrl + "/app.php?c=user_coin&a=get_recharge_level&request_from=app";
    public static String get_CoinRecharge = ServiceBaseUrl + "/app.php?c=user_coin&a=recharge_coin&request_from=app";
    //金币兑换
    public static String coin_dh = ServiceBaseUrl + "/app.php?c=user_coin&a=coin_withdraw";

    /**
     * The only field under c=cash; it has no request_from suffix.
     */
    public static String set_balance_pay_pwd = ServiceBaseUrl + "/app.php?c=cash&a=set_balance_pay_pwd";

    /**
     * Despite its general name, get_detail sends a=get_exchange_list under c=user_coin, with no
     * request_from suffix.
     */
    public static String get_detail = ServiceBaseUrl + "/app.php?c=user_coin&a=get_exchange_list";

    //直播间收益
    public static String get_account = ServiceBaseUrl + "/app.php?c=team&a=profit_list";
    //获取提现信息
    public static String get_withdraw = ServiceBaseUrl + "/app.php?c=team&a=withdraw";
    /**
     * The team fields get_account, get_withdraw, get_withdraw_detail and withdraw share c=team and
     * omit request_from=app. get_account uses the action profit_list, the same action as
     * profitList near the top, but that one sits under c=drp_ucenter, so the strings differ.
     */
    public static String get_withdraw_detail = ServiceBaseUrl + "/app.php?c=team&a=withdraw_list";
    //提现
    public static String withdraw = ServiceBaseUrl + "/app.php?c=team&a=apply_withdraw";


}

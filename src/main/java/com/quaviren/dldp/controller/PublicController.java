/*
 * Public endpoints for the home page, login, product options, cart, favourites, live lists, stores
 * and address lookup. Most methods hand a form to a BaseController helper. checkInvite instead
 * sends the request directly through APPRestClient and reads err_code itself, treating two codes
 * as success. The two address methods call Android's Geocoder through geocode, which runs the
 * lookup as a task on ThreadPoolUtil and posts the result or a fixed failure text back through a
 * main-looper Handler. The Address results are mapped into the address and POI beans the callbacks
 * expect.
 */
package com.quaviren.dldp.controller;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.activity.zcvedio.bean.PhysicalListBean;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.bean.CollectBean;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.BaiduAddress;
import com.quaviren.dldp.entity.BaiduPoi;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.DeliverFee;
import com.quaviren.dldp.entity.LiveList;
import com.quaviren.dldp.entity.LoginBean;
import com.quaviren.dldp.entity.LoginConfig;
import com.quaviren.dldp.entity.NewGuide;
import com.quaviren.dldp.entity.OpenGroupBuyingCustomFieldListVo;
import com.quaviren.dldp.entity.ProList;
import com.quaviren.dldp.entity.home.HomeNav;
import com.quaviren.dldp.utils.ThreadPoolUtil;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * 公共接口：首页、登录、商品规格、收藏、直播列表、门店等
 */
public class PublicController extends BaseController {

    /** 主导航栏（底部标签、主色调） */
    public void getMainTab(final IServiece.IMainTab cb) {
        // Sends no fields of its own; the reply is parsed into HomeNav.
        postEntity(ServiceUrlManager.MAIN_TAB, BaseController::form, HomeNav.class, "主导航栏", cb::onSuccess, cb::onFailure);
    }

    /** 店铺首页组件 */
    public void getMainMsg(final IServiece.IMainMsg cb) {
        // errMsgObject passes err_msg on as a JsonObject, which is null when err_msg is absent.
        post(ServiceUrlManager.SHOP_MAIN, BaseController::form, "店铺首页",
                result -> cb.onSuccess(errMsgObject(result)), cb::onFailure);
    }

    /** 自定义页面 */
    public void getWebPage(final String page_id, final IServiece.IMainMsg cb) {
        post(ServiceUrlManager.web_page, () -> form("page_id", page_id), "自定义页面",
                result -> cb.onSuccess(errMsgObject(result)), cb::onFailure);
    }

    /** 新手引导 */
    public void getNewGuide(final int type, final IServiece.INewGuide cb) {
        // The failure text is dropped, because INewGuide.onFailure takes no arguments.
        postEntity(ServiceUrlManager.getNewGuide, () -> form("type", String.valueOf(type)), NewGuide.class, "新手引导",
                cb::onSuccess, msg -> cb.onFailure());
    }

    /** 登录页配置（店铺 logo） */
    public void getLoginConfig(final IServiece.ILoginConfig cb) {
        postEntity(ServiceUrlManager.get_login_config, BaseController::form, LoginConfig.class, "登录配置", cb::onSuccess, cb::onFailure);
    }

    /** 发送短信验证码 */
    public void getSmsCode(final String phone, final IServiece.IString cb) {
        postText(ServiceUrlManager.get_sms_code, () -> form("phone", phone), "短信验证码", cb::success, cb::faied);
    }

    /** 手机号 + 验证码登录 */
    public void newlogin(final String phone, final String code, final IServiece.ILogin cb) {
        postEntity(ServiceUrlManager.newlogin, () -> form("phone", phone, "code", code), LoginBean.class, "登录", cb::onSuccess, cb::onFailure);
    }

    /**
     * 校验是否已是店铺粉丝：err_code 1009 已是粉丝，0 需要填写邀请码，均交给 success
     */
    public void checkInvite(final IServiece.IString cb) {
        // The parameters are built right away rather than through a supplier, with openid read
        // from Constant.openid at call time.
        RequestParams params = form("openid", Constant.openid);
        // This POST bypasses the shared helpers, so the raw reply and its err_code are examined in
        // the callback below.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.check_fan, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // A null reply, or one without the text "err_code" anywhere, goes to faied with
                // the raw reply (possibly null) before any parsing.
                if (result == null || !result.contains("err_code")) {
                    cb.faied(result);
                    return;
                }
                JsonObject object = new JsonParser().parse(result).getAsJsonObject();
                // getAsString accepts a numeric code, so err_code 1009 in the JSON becomes "1009".
                String code = object.get("err_code").getAsString();
                // Both accepted codes reach success, and the code itself is passed on so the
                // caller can tell "already a fan" (1009) from "needs an invite code" (0).
                if ("0".equals(code) || "1009".equals(code)) {
                    cb.success(code);
                } else {
                    // Any other code reports err_msg as text. For example, err_code 2 with err_msg
                    // "x" gives faied("x").
                    cb.faied(object.get("err_msg").getAsString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // s is the failure text from the HTTP library, passed through unchanged.
                cb.faied(s);
            }
        });
    }

    /** 商品规格（加入购物车、立即购买前） */
    public void getBuyProductMsg(final String live_id, final String product_id, final IServiece.IShowShoppingView view) {
        // The loading state is switched on before the request; both outcomes below call
        // start(false) before anything else, so it is cleared whichever way the request ends.
        view.start(true);
        postEntity(ServiceUrlManager.BUY_PRODUCT_MSG, () -> form("product_id", product_id, "live_id", live_id), BuyProductVo.class,
                "产品购买信息", vo -> {
                    view.start(false);
                    // product_id is handed back with the entity so the view knows which product
                    // the options belong to.
                    view.showCartView(product_id, vo);
                }, msg -> {
                    view.start(false);
                    view.onFailure(msg);
                });
    }

    /** 加入购物车（规格、数量和自定义留言字段） */
    public void addOrderMsg(final String live_id, final String product_id, final String sku_id, final String quantity,
                            final List<OpenGroupBuyingCustomFieldListVo> custom, final IServiece.IShowCartBtn cb) {
        post(ServiceUrlManager.ADD_ORDER, () -> {
            // send_other "0" and is_add_cart "1" are fixed for every call.
            RequestParams params = form("live_id", live_id, "product_id", product_id, "quantity", quantity, "sku_id", sku_id,
                    "send_other", "0", "is_add_cart", "1");
            // The null check sits in the loop condition, so a null list adds nothing. Each entry i
            // adds custom[i][name], custom[i][type] and custom[i][value]; for example, two entries
            // give six fields.
            for (int i = 0; custom != null && i < custom.size(); i++) {
                params.addBodyParameter("custom[" + i + "][name]", custom.get(i).getField_name());
                params.addBodyParameter("custom[" + i + "][type]", custom.get(i).getField_type());
                params.addBodyParameter("custom[" + i + "][value]", custom.get(i).getEditContent());
            }
            return params;
        }, "加入购物车", result -> cb.showCartBtn(), cb::onFailure);
    }

    /** 我的收藏 */
    public void getCollect(final int page, final IServiece.ICollcet cb) {
        // The failure text is dropped; ICollcet.onFailure takes no arguments.
        postEntity(ServiceUrlManager.getCollect, () -> form("page", String.valueOf(page)), CollectBean.class, "我的收藏",
                cb::onSuccess, msg -> cb.onFailure());
    }

    /** 商品分组下的商品 */
    public void getGoodsByGroup(final int page, final String groupId, final String group_type, final IServiece.IProList cb) {
        postEntity(ServiceUrlManager.get_goods_by_group, () -> form("page", String.valueOf(page), "group_id", groupId, "group_type", group_type),
                ProList.class, "分组商品", cb::onSuccess, cb::onFailure);
    }

    /** 搜索商品（可限定分组） */
    public void getSearchProList(final int page, final String key, final String groupId, final IServiece.IProList cb) {
        postEntity(ServiceUrlManager.SEARCH_ALL, () -> form("page", String.valueOf(page), "keyword", key, "group_id", groupId),
                ProList.class, "搜索商品", cb::onSuccess, cb::onFailure);
    }

    /** 直播列表组件 */
    public void getLiveList(final int page, final String tagid, final String sort_type, final IServiece.ILiveList cb) {
        // Posts to the same get_live_list URL as LiveController.getNewLiveList, but with sort_type
        // instead of search, and it parses into LiveList.
        postEntity(ServiceUrlManager.get_live_list, () -> form("page", String.valueOf(page), "tagid", tagid, "sort_type", sort_type),
                LiveList.class, "直播列表", cb::onSuccess, cb::onFailure);
    }

    /** 页面组件里的直播列表 */
    public void getLiveList2(final int page, final String channel, final String page_id, final String tagid, final String sort_type,
                             final String is_show_close, final IServiece.ILiveList cb) {
        // All filter values are sent as text, including is_show_close, which the caller passes
        // already formatted.
        postEntity(ServiceUrlManager.get_live_list2, () -> form("page", String.valueOf(page), "channel", channel, "page_id", page_id,
                "tagid", tagid, "sort_type", sort_type, "is_show_close", is_show_close), LiveList.class, "直播组件", cb::onSuccess, cb::onFailure);
    }

    /** 预约直播提醒 */
    public void bookLive(final String liveId, final IServiece.IString cb) {
        // Same endpoint and field as LiveController.bookLive.
        postText(ServiceUrlManager.book_live, () -> form("id", liveId), "预约直播", cb::success, cb::faied);
    }

    /** 预约单运费 */
    public void getOederPostage(final String orderNo, final String address_id, final String province, final IServiece.IString cb) {
        // Fields are sent as given; the fee comes back as text through postText.
        postText(ServiceUrlManager.ORDER_POSTAGE, () -> form("order_no", orderNo, "address_id", address_id, "province", province),
                "运费", cb::success, cb::faied);
    }

    /** 同城配送费 */
    public void getDeliverFee(final String physical_id, final String lng, final String lat, final String name, final String tel,
                              final String orderNo, final String totalPrice, final String original_total_price, final String address_id,
                              final String json, final IServiece.IDeliverFee cb) {
        // json is sent unchanged as product_list, and the prices are sent as the caller's strings.
        postEntity(ServiceUrlManager.get_deliveryfee, () -> form("physical_id", physical_id, "lng", lng, "lat", lat, "name", name,
                "tel", tel, "order_no", orderNo, "total_price", totalPrice, "original_total_price", original_total_price,
                "address_id", address_id, "product_list", json), DeliverFee.class, "配送费", cb::onSuccess, cb::onFailure);
    }

    /** 附近门店 */
    public void get_physical_list(final String lat, final String lng, final String product_id, final IServiece.IPhysical cb) {
        postWhole(ServiceUrlManager.get_physical_list, () -> form("lat", lat, "lng", lng, "product_id", product_id),
                PhysicalListBean.class, "门店列表", cb::onSuccess, cb::onFailure);
    }

    /** 切换门店 */
    public void switch_substore(final String physical_id, final IServiece.ISocietyPush cb) {
        // The reply text is dropped, and onSuccess gets no arguments; the same holds for
        // set_store_bank and share_callback.
        postText(ServiceUrlManager.switch_substore, () -> form("physical_id", physical_id), "切换门店", msg -> cb.onSuccess(), cb::onFailure);
    }

    /** 设置提现银行卡 */
    public void set_store_bank(final String name, final String card, final String card_bank, final IServiece.ISocietyPush cb) {
        // card_bank is sent under the field name "bank".
        postText(ServiceUrlManager.set_store_bank, () -> form("name", name, "card", card, "bank", card_bank), "提现银行卡",
                msg -> cb.onSuccess(), cb::onFailure);
    }

    /** 动态分享回调 */
    public void share_callback(final String id, final IServiece.ISocietyPush cb) {
        postText(ServiceUrlManager.share_callback, () -> form("id", id), "分享回调", msg -> cb.onSuccess(), cb::onFailure);
    }

    /**
     * 按关键字找地址：交给系统的 Geocoder（地图服务由系统提供）
     */
    public void getAddressByWord(final String key, final String city, final IServiece.IGetAddrsByWord cb) {
        geocode(() -> {
            List<BaiduAddress.ResultsBean> list = new ArrayList<>();
            // The query is city and key joined with no separator (for example, city "杭州" and key
            // "西湖" give "杭州西湖"), and at most 10 matches are asked for.
            for (Address address : geocoder().getFromLocationName(city + key, 10)) {
                BaiduAddress.ResultsBean bean = new BaiduAddress.ResultsBean();
                BaiduAddress.ResultsBean.LocationBean location = new BaiduAddress.ResultsBean.LocationBean();
                location.setLat(address.getLatitude());
                location.setLng(address.getLongitude());
                bean.setLocation(location);
                bean.setName(address.getFeatureName());
                // Only the first address line is kept as the display address.
                bean.setAddress(address.getAddressLine(0));
                bean.setProvince(address.getAdminArea());
                bean.setCity(address.getLocality());
                bean.setArea(address.getSubLocality());
                list.add(bean);
            }
            return list;
        }, cb::onSuccess, cb::onFailure);
    }

    /**
     * 坐标反查地址和周边地点：交给系统的 Geocoder
     */
    public void getBaiduAddress(final String lng, final String lat, final IServiece.IGetPoiAddrs cb) {
        geocode(() -> {
            // Text that is not a number throws NumberFormatException. geocode catches it as a
            // RuntimeException, so the callback gets the fixed failure text.
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            // The method takes (lng, lat), but Geocoder takes latitude first, so the order flips
            // here.
            List<Address> addresses = geocoder().getFromLocation(latitude, longitude, 10);
            BaiduPoi.ResultBean result = new BaiduPoi.ResultBean();
            BaiduPoi.ResultBean.LocationBean location = new BaiduPoi.ResultBean.LocationBean();
            // The location echoes the requested coordinates, not any result's.
            location.setLat(latitude);
            location.setLng(longitude);
            result.setLocation(location);
            List<BaiduPoi.ResultBean.PoisBean> pois = new ArrayList<>();
            for (Address address : addresses) {
                // Only the first Address fills the component and description; later ones only add
                // POIs. With no results, the component stays null and pois is empty.
                if (result.getAddressComponent() == null) {
                    BaiduPoi.ResultBean.AddressComponentBean component = new BaiduPoi.ResultBean.AddressComponentBean();
                    component.setProvince(address.getAdminArea());
                    component.setCity(address.getLocality());
                    component.setDistrict(address.getSubLocality());
                    result.setAddressComponent(component);
                    result.setSematic_description(address.getAddressLine(0));
                }
                BaiduPoi.ResultBean.PoisBean poi = new BaiduPoi.ResultBean.PoisBean();
                BaiduPoi.ResultBean.PoisBean.PointBean point = new BaiduPoi.ResultBean.PoisBean.PointBean();
                // Point x holds longitude and y holds latitude.
                point.setX(address.getLongitude());
                point.setY(address.getLatitude());
                poi.setPoint(point);
                poi.setName(address.getFeatureName());
                poi.setAddr(address.getAddressLine(0));
                pois.add(poi);
            }
            result.setPois(pois);
            return result;
        }, cb::onSuccess, cb::onFailure);
    }

    /**
     * Unlike java.util.function.Supplier, find may throw the IOException that Geocoder's lookups
     * declare.
     */
    private interface Lookup<T> {
        T find() throws IOException;
    }

    private static Geocoder geocoder() {
        // A new Geocoder is made on each call, using the application context and Locale.CHINA for
        // the locale of returned text.
        return new Geocoder(MyApplication.getInstance(), Locale.CHINA);
    }

    /** Geocoder blocks: look up on a worker thread, answer on the main thread. */
    private static <T> void geocode(final Lookup<T> lookup, final Consumer<T> ok, final Consumer<String> fail) {
        // The Handler is bound to the main looper, so both callbacks run on the main thread
        // whatever thread the task runs on.
        final Handler main = new Handler(Looper.getMainLooper());
        // The lookup itself runs inside the task handed to ThreadPoolUtil.execute.
        ThreadPoolUtil.execute(() -> {
            try {
                final T found = lookup.find();
                // found is effectively final so the posted lambda can capture it; ok runs later,
                // on the main thread.
                main.post(() -> ok.accept(found));
            } catch (IOException | RuntimeException e) {
                // IOException and RuntimeException both yield the same fixed message, and the
                // exception's own detail is dropped. Errors are not caught here.
                main.post(() -> fail.accept("地址查询失败"));
            }
        });
    }

    private static JsonObject errMsgObject(String result) {
        // Gson's getAsJsonObject(name) returns null when err_msg is absent, and throws
        // ClassCastException when it is present but not an object.
        return new JsonParser().parse(result).getAsJsonObject().getAsJsonObject("err_msg");
    }
}

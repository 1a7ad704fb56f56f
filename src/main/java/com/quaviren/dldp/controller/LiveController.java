package com.quaviren.dldp.controller;

import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.Account;
import com.quaviren.dldp.entity.Classify;
import com.quaviren.dldp.entity.CoinTab;
import com.quaviren.dldp.entity.LivePro;
import com.quaviren.dldp.entity.NewLiveList;

/**
 * 直播、主播与直播币的接口。当前直播间的信息记在静态字段里，供分享海报和购买弹窗使用。
 */
public class LiveController extends BaseController {
    public static String liveid = "";
    public static String pull_url = "";
    public static String cover_img = "";
    public static String anchor_icon = "";
    public static String anchor_name = "";
    public static String live_title = "";
    public static String live_time = "";
    public static String live_description = "";

    /** 直播分类标签 */
    public void getLiveClassify(final IServiece.IClassify cb) {
        postWhole(ServiceUrlManager.get_live_classify, BaseController::form, Classify.class, "直播分类", cb::onSuccess, cb::onFailure);
    }

    /** 直播间列表 */
    public void getNewLiveList(final int page, final String tagId, final String search, final IServiece.NewILiveList cb) {
        postWhole(ServiceUrlManager.get_live_list, () -> form("page", String.valueOf(page), "tagid", tagId, "search", search),
                NewLiveList.class, "直播列表", list -> cb.onSuccess(list.getErr_msg()), cb::onFailure);
    }

    /** 我关注的直播间 */
    public void getMyCare(final int page, final String search, final IServiece.NewILiveList cb) {
        postWhole(ServiceUrlManager.get_live_care, () -> form("page", String.valueOf(page), "search", search),
                NewLiveList.class, "关注的直播", list -> cb.onSuccess(list.getErr_msg()), cb::onFailure);
    }

    /** 预约直播提醒 */
    public void bookLive(final String liveId, final IServiece.IString cb) {
        postText(ServiceUrlManager.book_live, () -> form("id", liveId), "预约直播", cb::success, cb::faied);
    }

    /** 直播间商品 */
    public void getLivePro(final String live_id, final IServiece.ILivePro cb) {
        postEntity(ServiceUrlManager.get_live_pro, () -> form("live_id", live_id), LivePro.class, "直播商品", cb::onSuccess, cb::onFailure);
    }

    /** 关注（1）或取消关注（0）主播 */
    public void subAnchor(final String live_id, final String anchor_id, final int subscribe, final IServiece.IString cb) {
        postText(ServiceUrlManager.subscribe_anchor, () -> form("live_id", live_id, "anchor_id", anchor_id,
                "type", String.valueOf(subscribe)), "关注主播", cb::success, cb::faied);
    }

    /** 充值中心 */
    public void getCoinTab(final IServiece.ICoin cb) {
        postWhole(ServiceUrlManager.get_coin_tab, BaseController::form, CoinTab.class, "充值中心", cb::onSuccess, cb::onFailure);
    }

    /** 直播币消费记录（按月） */
    public void getAccountDetail(final int page, final String time, final IServiece.IAccount cb) {
        postWhole(ServiceUrlManager.get_coin_detail, () -> form("page", String.valueOf(page), "time", time), Account.class,
                "消费记录", cb::onSuccess, cb::onFailure);
    }
}

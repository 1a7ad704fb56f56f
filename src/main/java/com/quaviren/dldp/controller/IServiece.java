/*
 * Declares the callback shapes that hand results back to the screens that made a request. Most
 * pair a success method that takes a parsed result with a failure method that takes a message. A
 * few carry only UI steps or actions. Spellings such as faied and faild are part of the method
 * names, so implementations must use them as written.
 */
package com.quaviren.dldp.controller;

import com.google.gson.JsonObject;
import com.quaviren.dldp.activity.zcvedio.bean.PhysicalListBean;
import com.quaviren.dldp.bean.CollectBean;
import com.quaviren.dldp.bean.FileUploadBean;
import com.quaviren.dldp.entity.Account;
import com.quaviren.dldp.entity.AccountOverview;
import com.quaviren.dldp.entity.AddCommentBean;
import com.quaviren.dldp.entity.AllOrderListVo;
import com.quaviren.dldp.entity.BaiduAddress;
import com.quaviren.dldp.entity.BaiduPoi;
import com.quaviren.dldp.entity.BankList;
import com.quaviren.dldp.entity.BargainFirst;
import com.quaviren.dldp.entity.BarginDetailModal;
import com.quaviren.dldp.entity.BuyProductVo;
import com.quaviren.dldp.entity.CashMoney;
import com.quaviren.dldp.entity.CashWithdrawal;
import com.quaviren.dldp.entity.Classify;
import com.quaviren.dldp.entity.CoinTab;
import com.quaviren.dldp.entity.CommentLikeBean;
import com.quaviren.dldp.entity.DeliverFee;
import com.quaviren.dldp.entity.DrawlCashList;
import com.quaviren.dldp.entity.LiveList;
import com.quaviren.dldp.entity.LivePro;
import com.quaviren.dldp.entity.LoginBean;
import com.quaviren.dldp.entity.LoginConfig;
import com.quaviren.dldp.entity.MainShareIsMember;
import com.quaviren.dldp.entity.Myfans;
import com.quaviren.dldp.entity.NewGuide;
import com.quaviren.dldp.entity.NewLiveList;
import com.quaviren.dldp.entity.NewSpecial;
import com.quaviren.dldp.entity.OpenVip;
import com.quaviren.dldp.entity.OpenVipCalculator;
import com.quaviren.dldp.entity.OpenVipGet;
import com.quaviren.dldp.entity.OpenVipNotice;
import com.quaviren.dldp.entity.OrderBean;
import com.quaviren.dldp.entity.PersonalCenterMsg;
import com.quaviren.dldp.entity.PresaleDetail;
import com.quaviren.dldp.entity.ProList;
import com.quaviren.dldp.entity.SeckillModal;
import com.quaviren.dldp.entity.SharePosterMsg;
import com.quaviren.dldp.entity.ShoppingCartVo;
import com.quaviren.dldp.entity.TuanModal;
import com.quaviren.dldp.entity.WholesaleListBean;
import com.quaviren.dldp.entity.home.HomeNav;
import com.quaviren.dldp.entity.society.SocietyCommentBean;
import com.quaviren.dldp.entity.society.SocietyDetailBean;
import com.quaviren.dldp.entity.society.SocietyLikeBean;
import com.quaviren.dldp.entity.society.TalkListBean;
import com.quaviren.dldp.entity.society.TitleTagBean;

import java.util.List;

/**
 * The outer interface declares no methods and only groups the nested ones, which are reached as
 * IServiece.IString and so on.
 */
public interface IServiece {

    // 通用字符串结果
    interface IString {
        /**
         * IString and IJson share the failure method faied but differ in their success payload: a
         * raw string in one, a parsed JSON object in the other.
         */
        void success(String msg);

        void faied(String msg);
    }

    // 通用 JSON 结果
    interface IJson {
        /**
         * JsonObject is Gson's tree type, so the receiver reads fields by name without a bean
         * class.
         */
        void success(JsonObject msg);

        void faied(String msg);
    }

    // 登录
    interface ILogin {
        void onSuccess(LoginBean bean);

        void onFailure(String msg);
    }

    // 登录配置
    interface ILoginConfig {
        void onSuccess(LoginConfig config);

        void onFailure(String msg);
    }

    // 首页底部导航
    interface IMainTab {
        void onSuccess(HomeNav homeNav);

        void onFailure(String msg);
    }

    // 首页消息
    interface IMainMsg {
        /**
         * Home messages also arrive as a raw Gson JsonObject rather than as a bean.
         */
        void onSuccess(JsonObject data);

        void onFailure(String msg);
    }

    // 加载框显示与隐藏
    interface ILoading {
        /**
         * Carries no result, only the two progress-indicator steps, so it can sit beside any
         * result callback.
         */
        void showProgress();

        void hideProgress();
    }

    // 商品购买弹窗
    interface IShowShoppingView {
        /**
         * Unlike the plain pairs, this adds a start step with a visibility flag and delivers the
         * product id alongside the purchase data.
         */
        void start(boolean isShow);

        void showCartView(String productId, BuyProductVo vo);

        void onFailure(String msg);
    }

    // 加入购物车
    interface IShowCartBtn {
        void showCartBtn();

        void onFailure(String msg);
    }

    // 购物车列表
    interface IShoppingCart {
        void onSuccess(ShoppingCartVo vo);

        void onFailure(String msg);
    }

    // 运费
    interface IDeliverFee {
        void onSuccess(DeliverFee deliverFee);

        void onFailure(String msg);
    }

    // 商品列表
    interface IProList {
        void onSuccess(ProList proList);

        void onFailure(String msg);
    }

    // 批发商品列表
    interface IWholeList {
        void onSuccess(WholesaleListBean bean);

        void onFailure(String msg);
    }

    // 线下门店列表
    interface IPhysical {
        void onSuccess(PhysicalListBean bean);

        void onFailure(String msg);
    }

    // 领取优惠券
    interface IReceiveCoupon {
        /**
         * Has three steps with no payload on success; only error carries a message.
         */
        void start();

        void onSuccess();

        void error(String msg);
    }

    // 我的收藏
    interface ICollcet {
        void onSuccess(CollectBean bean);

        /**
         * Failure here carries no message, unlike most callbacks in this group.
         */
        void onFailure();
    }

    // 全部订单列表
    interface IAllOrderListVo {
        void onSuccess(AllOrderListVo vo);

        void onFailure(String msg);
    }

    // 订单取消与确认收货
    interface IOrderOperation {
        /**
         * Not a request result: both methods receive the order number that the action targets.
         */
        void onCancel(String orderNo);

        void onOrderConfirm(String orderNo);
    }

    // 查看退货详情
    interface IReturnDetail {
        void getReturnDetail(String returnId);
    }

    // 秒杀详情
    interface ISeckillDetail {
        void onSuccess(SeckillModal modal);

        void onFailure(String msg);
    }

    // 拼团详情
    interface ITuanDetail {
        void onSuccess(TuanModal modal);

        void onFailure(String msg);
    }

    // 预售详情
    interface IPresaleDetail {
        void onSuccess(PresaleDetail detail);

        void onFailure(String msg);
    }

    // 砍价详情
    interface IBarginDetail {
        /**
         * Success delivers two objects together, the bargain detail and an order bean.
         */
        void onSuccess(BarginDetailModal modal, OrderBean orderBean);

        void onFailure(String msg);
    }

    // 砍价第一刀
    interface IBargainFirst {
        void onSuccess(BargainFirst bargainFirst);

        void onFailure(String msg);
    }

    // 新人引导
    interface INewGuide {
        void onSuccess(NewGuide newGuide);

        /**
         * As with ICollcet, failure gives no message.
         */
        void onFailure();
    }

    // 新人专享
    interface INewSpecial {
        void onSuccess(NewSpecial newSpecial);

        void onFailure(String msg);
    }

    // 是否会员
    interface IIsMember {
        void onSuccess(MainShareIsMember isMember);

        void onFailure(String msg);
    }

    // 分享海报信息
    interface ISharePosterMsg {
        void onSuccess(SharePosterMsg msg);

        void onFailure(String msg);
    }

    // 个人中心信息
    interface IPersonalMsg {
        void onSuccess(PersonalCenterMsg msg);

        void onFailure(String msg);
    }

    // 我的粉丝
    interface IGetfans {
        void onSuccess(Myfans myfans);

        void onFailure(String msg);
    }

    // 开通会员
    interface IOpenVip {
        void onSuccess(OpenVip openVip);

        void onFailure(String msg);
    }

    // 领取会员
    interface IGetVip {
        /**
         * Uses success and faild instead of onSuccess and onFailure.
         */
        void success(OpenVipGet openVipGet);

        void faild(String msg);
    }

    // 会员权益计算器
    interface ICalculator {
        void onSuccess(OpenVipCalculator calculator);

        void onFailure(String msg);
    }

    // 会员须知
    interface IVipNotice {
        void onSuccess(OpenVipNotice notice);

        void onFailure(String msg);
    }

    // 金币标签
    interface ICoin {
        void onSuccess(CoinTab coinTab);

        void onFailure(String msg);
    }

    // 提现账户
    interface IBankList {
        /**
         * Success also passes a message string beside the account list.
         */
        void onSuccess(BankList bankList, String msg);

        void onFailure(String msg);
    }

    // 账户概览
    interface IAccountOverview {
        void onSuccess(AccountOverview overview);

        void onFailure(String msg);
    }

    // 账户明细
    interface IAccount {
        void onSuccess(Account account);

        void onFailure(String msg);
    }

    // 提现记录
    interface ICashNum {
        void onSuccess(CashWithdrawal cashWithdrawal);

        void onFailure(String msg);
    }

    // 申请提现
    interface ICashMoney {
        void onSuccess(CashMoney cashMoney);

        void onFailure(String msg);
    }

    // 收益与提现明细
    interface IDrawlCash {
        void onSuccess(DrawlCashList list);

        void onFailure(String msg);
    }

    // 直播分类
    interface IClassify {
        void onSuccess(Classify classify);

        void onFailure(String msg);
    }

    // 直播列表
    interface ILiveList {
        void onSuccess(LiveList liveList);

        void onFailure(String msg);
    }

    // 新版直播列表
    interface NewILiveList {
        /**
         * Receives only the nested NewLiveList.ErrMsgBean payload rather than the whole response.
         */
        void onSuccess(NewLiveList.ErrMsgBean liveList);

        void onFailure(String msg);
    }

    // 直播回放商品
    interface ILivePro {
        void onSuccess(LivePro livePro);

        void onFailure(String msg);
    }

    // 地图 POI 地址
    interface IGetPoiAddrs {
        /**
         * Receives only the inner result bean of the POI response.
         */
        void onSuccess(BaiduPoi.ResultBean result);

        void onFailure(String msg);
    }

    // 关键字搜索地址
    interface IGetAddrsByWord {
        /**
         * Receives only the list of result beans from a keyword address search.
         */
        void onSuccess(List<BaiduAddress.ResultsBean> list);

        void onFailure(String msg);
    }

    // 社区帖子详情
    interface ISocietyDetail {
        void onSuccess(SocietyDetailBean bean);

        void onFailure(String msg);
    }

    // 社区评论列表
    interface ISocietyComment {
        void onSuccess(SocietyCommentBean bean);

        void onFailure(String msg);
    }

    // 社区帖子点赞
    interface ISocietyLike {
        void onSuccess(SocietyLikeBean bean);

        void onFailure(String msg);
    }

    // 社区发布与操作
    interface ISocietyPush {
        /**
         * Success carries no payload; only failure has a message.
         */
        void onSuccess();

        void onFailure(String msg);
    }

    // 发表评论
    interface IAddComment {
        void onSuccess(AddCommentBean bean);

        void onFailure(String msg);
    }

    // 评论点赞
    interface ICommentLike {
        void onSuccess(CommentLikeBean bean);

        void onFailure(String msg);
    }

    // 文件上传
    interface IFlieUpload {
        /**
         * On success, the uploaded file's URL is read from the bean's err_msg object.
         */
        void onSuccess(FileUploadBean bean);

        void onFailure(String msg);
    }

    // 话题标签
    interface IGetTitleTag {
        void onSuccess(TitleTagBean bean);

        void onFailure(String msg);
    }

    // 话题列表
    interface iGetTalkTag {
        void onSuccess(TalkListBean bean);

        void onFailure(String msg);
    }
}

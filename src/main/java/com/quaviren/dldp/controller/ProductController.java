/*
 * Product, cart, order-action, coupon and community-post endpoints. Typed replies go through
 * postEntity or postWhole with an entity class, text replies through postText, and raw JSON
 * through the local postJson, which always calls success with an object (empty when err_msg is not
 * one). Two requests, cart checkout and the coupon list, read the store from the static
 * Constant.StoreId; file upload adds a file body part.
 */
package com.quaviren.dldp.controller;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.http.RequestParams;
import com.quaviren.dldp.bean.FileUploadBean;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.AddCommentBean;
import com.quaviren.dldp.entity.CommentLikeBean;
import com.quaviren.dldp.entity.ProList;
import com.quaviren.dldp.entity.ShoppingCartVo;
import com.quaviren.dldp.entity.WholesaleListBean;
import com.quaviren.dldp.entity.society.SocietyCommentBean;
import com.quaviren.dldp.entity.society.SocietyDetailBean;
import com.quaviren.dldp.entity.society.SocietyLikeBean;
import com.quaviren.dldp.entity.society.TalkListBean;
import com.quaviren.dldp.entity.society.TitleTagBean;

import java.io.File;
import java.util.List;

/**
 * 商品、购物车、订单操作、优惠券和社区动态的接口
 */
public class ProductController extends BaseController {

    /** 购物车列表 */
    public void getShopCartList(final IServiece.IShoppingCart cb) {
        // Sends no fields of its own; the supplier is BaseController::form with no arguments.
        postEntity(ServiceUrlManager.SHOP_CART_LIST, BaseController::form, ShoppingCartVo.class, "购物车列表", cb::onSuccess, cb::onFailure);
    }

    /** 推荐商品 */
    public void getRecommendList(final int page, final IServiece.IProList cb) {
        postEntity(ServiceUrlManager.recommend_pro_list, () -> form("page", String.valueOf(page)), ProList.class, "推荐商品",
                cb::onSuccess, cb::onFailure);
    }

    /** 批发店铺的商品 */
    public void getPresaleDetail(final String wholesale_store_id, final String types, final int page, final IServiece.IWholeList cb) {
        postEntity(ServiceUrlManager.wholesale_list, () -> form("wholesale_store_id", wholesale_store_id, "type", types,
                "page", String.valueOf(page)), WholesaleListBean.class, "批发列表", cb::onSuccess, cb::onFailure);
    }

    /** 订单详情 */
    public void getOrderMsg(final String orderNo, final IServiece.IJson cb) {
        // The order actions in this group use postJson, so even a reply whose err_msg is only a
        // message reaches success with an empty object.
        postJson(ServiceUrlManager.ORDER_DETAILS, () -> form("order_no", orderNo), "订单详情", cb);
    }

    /** 取消订单 */
    public void cancelOrder(final String orderNo, final IServiece.IJson cb) {
        // OrderController.getOrderQxddMsg posts to the same URL but returns the reply as text.
        postJson(ServiceUrlManager.ALL_ORDER_QXDD, () -> form("order_no", orderNo), "取消订单", cb);
    }

    /** 确认收货 */
    public void confirmReceive(final String orderNo, final IServiece.IJson cb) {
        postJson(ServiceUrlManager.ALL_ORDER_QRSH, () -> form("order_no", orderNo), "确认收货", cb);
    }

    /** 交易完成 */
    public void completeOrder(final String orderNo, final IServiece.IJson cb) {
        // ALL_ORDER_JYWC is only used here among these controllers.
        postJson(ServiceUrlManager.ALL_ORDER_JYWC, () -> form("order_no", orderNo), "交易完成", cb);
    }

    /** 店铺商品列表（不分类）：err_msg{product_list, next_page} */
    public void getProductList(final String keyword, final String sort, final int page, final IServiece.IJson cb) {
        // sort is sent as given. An empty-object result means err_msg was not an object, not
        // necessarily an empty product list.
        postJson(ServiceUrlManager.get_product_list, () -> form("keyword", keyword, "sort", sort, "page", String.valueOf(page)),
                "商品列表", cb);
    }

    /** 购物车结算：勾选的购物车 id，err_msg 为订单号 */
    public void payShopCart(final List<String> cartIds, final IServiece.IString cb) {
        postText(ServiceUrlManager.PAY_SHOP_CART, () -> {
            // Starts from a form with no fields, then appends one indexed field per cart id.
            RequestParams params = form();
            for (int i = 0; i < cartIds.size(); i++) {
                // The ids are indexed from 0 in list order. For example, ["12","15"] becomes
                // cart_id[0]=12 and cart_id[1]=15; an empty list adds no cart_id fields.
                params.addBodyParameter("cart_id[" + i + "]", cartIds.get(i));
            }
            // store_id comes from the static Constant.StoreId as it stands when the parameters are
            // built, and is added after the cart ids.
            params.addBodyParameter("store_id", Constant.StoreId);
            return params;
        }, "购物车结算", cb::success, cb::faied);
    }

    /** 店铺优惠券：err_msg{coupon_list, next_page} */
    public void getStoreCoupons(final int page, final IServiece.IJson cb) {
        // The store is not a parameter here: store_id is again read from Constant.StoreId.
        postJson(ServiceUrlManager.SHOP_PERSONAL_CENTER_YHQ, () -> form("store_id", Constant.StoreId, "page", String.valueOf(page)),
                "优惠券", cb);
    }

    /** 上传图片或视频 */
    public void fileUpload(final File file, final String mimeType, final IServiece.IFlieUpload cb) {
        postWhole(ServiceUrlManager.file_upload, () -> {
            RequestParams params = form();
            // The file is attached as a body part with the caller's mimeType, next to whatever
            // form() supplies.
            params.addBodyParameter("file", file, mimeType);
            return params;
        }, FileUploadBean.class, "上传文件", cb::onSuccess, cb::onFailure);
    }

    /** 发布动态（图片、视频为 JSON 数组） */
    public void pushZc(final String title, final String content, final String goodsId, final String talkId, final String tagId,
                       final String imgsJson, final String videosJson, final IServiece.ISocietyPush cb) {
        // imgsJson and videosJson go in as ready-made JSON text under "images" and "videos". The
        // reply text is dropped, and onSuccess gets no arguments.
        postText(ServiceUrlManager.pushZc, () -> form("title", title, "content", content, "goods_id", goodsId, "talk_id", talkId,
                "tag_id", tagId, "images", imgsJson, "videos", videosJson), "发布动态", msg -> cb.onSuccess(), cb::onFailure);
    }

    /** 动态详情 */
    public void getSociety_detail(final String society_id, final IServiece.ISocietyDetail cb) {
        postEntity(ServiceUrlManager.getSociety_detail, () -> form("society_id", society_id), SocietyDetailBean.class, "动态详情",
                cb::onSuccess, cb::onFailure);
    }

    /** 动态评论列表 */
    public void getCommentList(final String society_id, final int page, final int pageSize, final IServiece.ISocietyComment cb) {
        // pageSize is sent alongside page, so the server pages by the caller's size.
        postEntity(ServiceUrlManager.getCommentList, () -> form("society_id", society_id, "page", String.valueOf(page),
                "pageSize", String.valueOf(pageSize)), SocietyCommentBean.class, "评论列表", cb::onSuccess, cb::onFailure);
    }

    /** 发表评论 */
    public void add_comment(final String society_id, final String content, final IServiece.IAddComment cb) {
        // Uses postWhole with AddCommentBean, like commentLike below, while the other community
        // reads here use postEntity.
        postWhole(ServiceUrlManager.add_comment, () -> form("society_id", society_id, "content", content), AddCommentBean.class,
                "发表评论", cb::onSuccess, cb::onFailure);
    }

    /** 评论点赞 / 取消 */
    public void commentLike(final String society_id, final String comment_id, final IServiece.ICommentLike cb) {
        postWhole(ServiceUrlManager.comment_like, () -> form("society_id", society_id, "comment_id", comment_id),
                CommentLikeBean.class, "评论点赞", cb::onSuccess, cb::onFailure);
    }

    /** 动态点赞（flag 1）或取消点赞（flag 0） */
    public void society_like(final int flag, final String id, final IServiece.ISocietyLike cb) {
        // Only flag 1 selects the like URL; every other value, not just 0, selects the cancel URL.
        // The field set is the same for both.
        postEntity(flag == 1 ? ServiceUrlManager.getSocietyLike : ServiceUrlManager.cancelSocietyLike, () -> form("id", id),
                SocietyLikeBean.class, "动态点赞", cb::onSuccess, cb::onFailure);
    }

    /** 关注（flag 1）或取消关注（flag 0）发布者 */
    public void zcSubscribe(final int flag, final String id, final String uid, final IServiece.ISocietyLike cb) {
        // Unlike society_like, one URL serves both directions, and the flag is sent as a field.
        postEntity(ServiceUrlManager.zcSubscribe, () -> form("flag", String.valueOf(flag), "id", id, "uid", uid),
                SocietyLikeBean.class, "关注", cb::onSuccess, cb::onFailure);
    }

    /** 话题列表 */
    public void getTalkTagList(final String keyword, final int page, final int pageSize, final IServiece.iGetTalkTag cb) {
        postEntity(ServiceUrlManager.getTalkTagList, () -> form("keyword", keyword, "page", String.valueOf(page),
                "pageSize", String.valueOf(pageSize)), TalkListBean.class, "话题列表", cb::onSuccess, cb::onFailure);
    }

    /** 标题标签 */
    public void getTitleTagList(final String keyword, final IServiece.IGetTitleTag cb) {
        postEntity(ServiceUrlManager.getTitleTagList, () -> form("keyword", keyword), TitleTagBean.class, "标题标签",
                cb::onSuccess, cb::onFailure);
    }

    /** 社区配置：动态卡片显示哪些部分 */
    public void getSocietyConfig(final IServiece.IJson cb) {
        // Sends no fields of its own; the result is err_msg as an object, or an empty one.
        postJson(ServiceUrlManager.getSocietyConfig, BaseController::form, "社群配置", cb);
    }

    /** 社区动态（按关键字、标签）：err_msg{list, next_page} */
    public void getSocietyList(final int page, final int pageSize, final String keyword, final String tag_id, final IServiece.IJson cb) {
        postJson(ServiceUrlManager.get_society_list, () -> form("page", String.valueOf(page), "pageSize", String.valueOf(pageSize),
                "keyword", keyword, "tag_id", tag_id), "社区列表", cb);
    }

    /** 视频动态，society_id 这条排在最前：err_msg{list, next_page} */
    public void getVideoSociety(final int page, final int pageSize, final String society_id, final IServiece.IJson cb) {
        // society_id travels with the paging fields; the ordering it causes is decided by the
        // server.
        postJson(ServiceUrlManager.getVideoSociety, () -> form("page", String.valueOf(page), "pageSize", String.valueOf(pageSize),
                "society_id", society_id), "视频动态", cb);
    }

    /** 喜欢的动态（tid 不为空时只列该话题下的）：err_msg{list, next_page} */
    public void getMyLikeList(final int page, final int pageSize, final String tid, final IServiece.IJson cb) {
        // tid is sent even when empty or null; what happens to it is left to form and the server.
        postJson(ServiceUrlManager.mylikelist, () -> form("page", String.valueOf(page), "pageSize", String.valueOf(pageSize),
                "tid", tid), "喜欢的动态", cb);
    }

    /** 用户社区主页的信息：err_msg{nickname, avatar, fans_num, like_num, intro, is_subscribe} */
    public void getAnchorInfo(final String uid, final String society_id, final IServiece.IJson cb) {
        postJson(ServiceUrlManager.getanchorinfo, () -> form("uid", uid, "society_id", society_id), "用户主页", cb);
    }

    /** 用户的动态：err_msg{list, next_page} */
    public void getSocietyMyList(final String uid, final int page, final int pageSize, final IServiece.IJson cb) {
        // uid picks whose posts are listed, so the same call serves the user's own page and
        // others'.
        postJson(ServiceUrlManager.societymylist, () -> form("uid", uid, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize)),
                "我的动态", cb);
    }

    /** 主播的直播记录：err_msg{record_list, next_page} */
    public void getAnchorRecordList(final String uid, final int page, final int pageSize, final IServiece.IJson cb) {
        postJson(ServiceUrlManager.anchor_record_list, () -> form("uid", uid, "page", String.valueOf(page),
                "pageSize", String.valueOf(pageSize)), "直播记录", cb);
    }

    /** post, with err_msg handed on as an object (an empty one when it is not an object) */
    private void postJson(String url, Params params, String label, final IServiece.IJson cb) {
        post(url, params, label, result -> {
            // Parses the full reply; a missing err_msg gives null here.
            JsonElement errMsg = new JsonParser().parse(result).getAsJsonObject().get("err_msg");
            // Same rule as OrderController.postJson: success is always called, with an empty
            // object when err_msg is absent or not an object.
            cb.success(errMsg != null && errMsg.isJsonObject() ? errMsg.getAsJsonObject() : new JsonObject());
        }, cb::faied);
    }
}

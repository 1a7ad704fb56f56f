package com.quaviren.dldp.controller;

import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.MainShareIsMember;
import com.quaviren.dldp.entity.Myfans;
import com.quaviren.dldp.entity.PersonalCenterMsg;
import com.quaviren.dldp.entity.SharePosterMsg;

/**
 * 个人中心的接口
 */
public class UserController extends BaseController {

    /** 是否为会员 */
    public void getIsMember(final IServiece.IIsMember cb) {
        postEntity(ServiceUrlManager.getIsMember, BaseController::form, MainShareIsMember.class, "判断是否为会员", cb::onSuccess, cb::onFailure);
    }

    /** 个人中心信息 */
    public void getPerSonalMsg(final IServiece.IPersonalMsg cb) {
        postEntity(ServiceUrlManager.getPersonalMsg, BaseController::form, PersonalCenterMsg.class, "个人中心", cb::onSuccess, cb::onFailure);
    }

    /** 分享海报信息 */
    public void getPosterMsg(final IServiece.ISharePosterMsg cb) {
        postEntity(ServiceUrlManager.getPosterMsg, BaseController::form, SharePosterMsg.class, "分享海报", cb::onSuccess, cb::onFailure);
    }

    /** 我的粉丝 */
    public void getMyFans(final String storeId, final int userType, final String searchKey, final String sort, final int pageIndex,
                          final IServiece.IGetfans cb) {
        postEntity(ServiceUrlManager.my_fans, () -> form("store_id", storeId, "type", String.valueOf(userType), "keyword", searchKey,
                "sort", sort, "page", String.valueOf(pageIndex)), Myfans.class, "我的粉丝", cb::onSuccess, cb::onFailure);
    }
}

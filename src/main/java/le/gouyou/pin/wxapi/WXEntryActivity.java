/*
 * Receives callbacks from WeChat for this app. onCreate builds the API with Constant.WxAppID and
 * hands it the launching intent with this activity as handler, which then gets onReq, onResp or
 * the message hooks. A successful auth response stores its code in Constant.bindWxCode and posts
 * the "bindwx" event so other screens can read it; every response closes the activity. Messages
 * from WeChat either start the app's launch activity or toast their extension info.
 */
package le.gouyou.pin.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.EventBusUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 回调
 */

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WxAppID);
        api.handleIntent(getIntent(), this);
        Log.e(TAG, "onCreate: 进入微信授权页" );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage message) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(launchIntent);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage message) {
        // Only WXAppExtendObject payloads are shown; a null message, null media or any other media
        // type is ignored.
        if (message != null && message.mediaObject != null
                && (message.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) message.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        if (resp.errCode == 0) {
            try {
                // The cast assumes a SendAuth response; if it throws, the exception is caught and
                // neither the code nor the event is set.
                Constant.bindWxCode = ((SendAuth.Resp) resp).code;
                EventBusUtil.sendEvent("bindwx");
            }catch (Exception e){}
        }
        finish();
    }
}

/*
 * Sends POST requests for the seckill, group-buy (tuan), bargain and presale activity screens, and
 * turns each JSON reply into a call on the caller's IServiece callback. Every method builds its
 * body from APPRestClient.getRequestParams plus the global Constant.StoreId and posts it to a
 * ServiceUrlManager address. The reply is judged by its err_code: 0, and for some order calls 1010
 * or 2, means success. In every method except getTuanList, 30001 means the server sent a
 * replacement store id in err_msg; that id is written to Constant.StoreId and the same method
 * calls itself again. The retryTime counter, inherited from BaseController, is shared by all
 * methods of one instance, so 30001 replies from different calls count together, and only code-0
 * replies in the detail calls and getTuanList reset it. Detail replies are mapped to entity
 * objects through the shared ResultManager, while order replies hand err_msg or an order number to
 * the caller as a string.
 */
package com.quaviren.dldp.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.BargainFirst;
import com.quaviren.dldp.entity.BarginDetailModal;
import com.quaviren.dldp.entity.OrderBean;
import com.quaviren.dldp.entity.PresaleDetail;
import com.quaviren.dldp.entity.SeckillModal;
import com.quaviren.dldp.entity.TuanModal;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.List;

/**
 * 活动(秒杀、拼团、砍价、预售)
 */
public class ActivityController extends BaseController {

    /**
     * Shared by the detail calls and barginFirst to turn the full response text into a list of
     * entities; the callers use only the first element.
     */
    ResultManager manager=new ResultManager();
    /**
     * Log tag for the reply logs of the detail calls and the request logs of the bargain calls;
     * the failure logs and the order-call logs use fixed labels instead.
     */
    private final static String TAG=ActivityController.class.getSimpleName();

    /**
     * 秒杀活动详情页
     */
    public void getSeckillDetail(final String seckillId, final IServiece.ISeckillDetail iSeckillDetail){
        // Starts from the shared base parameter set and adds the activity id and the current
        // global store id. Because Constant.StoreId is read here, a retry that calls this method
        // again sends whatever store id the last 30001 reply stored.
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("seckill_id",seckillId);
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient rest=new APPRestClient();
        // The reply arrives later in the callback below, so this method returns before
        // iSeckillDetail hears anything; each branch of the callback either calls one of the two
        // callback methods or re-enters this method.
        rest.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.seckill_detail, params,new RequestCallBack<String>() {
            // Start and progress events are ignored; only the final reply or the transport failure
            // matters.
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A null response object or a null body skips parsing and reports the fixed
                // no-data text at the end.
                if(responseInfo!=null&&responseInfo.result!=null){
                    String response= responseInfo.result;
                    Log.e(TAG, "秒杀详情"+response);
                    // Only bodies that contain the text err_code are parsed; any other body, such
                    // as an HTML error page, goes to onFailure unchanged.
                    if(response.contains("err_code")){
                        // getAsJsonObject throws if the body parses to an array or a primitive,
                        // and getAsInt below throws if err_code is missing or not numeric; neither
                        // exception is caught in this callback.
                        JsonElement element=(new JsonParser()).parse(responseInfo.result);
                        JsonObject object=element.getAsJsonObject();
                        int errCode=object.get("err_code").getAsInt();
                        switch (errCode){
                            // Java picks a branch by its label, not by where it is written, so
                            // default is reached only for codes other than 30001 and 0 even though
                            // it comes first.
                            default:
                                // A primitive err_msg is passed as plain text, other JSON as its
                                // JSON text. If err_msg is absent, get() returns null and this
                                // line throws.
                                iSeckillDetail.onFailure(errText(object.get("err_msg")));
                                break;
                            case 30001:
                                //门店丢失,使用返回的门店id重新请求
                                Constant.StoreId=object.get("err_msg").getAsString();
                                // Worked example: with retryTime at 0, the first 30001 makes it 1
                                // and resends, the second makes it 2 and resends, and the third
                                // makes it 3; since 3 % 3 is 0 the caller gets Error30001 and the
                                // chain stops. The counter is not cleared on giving up, so a later
                                // 30001 starts at 4 and again allows two resends.
                                if(++retryTime%3==0){
                                    iSeckillDetail.onFailure(ToastTools.Error30001);
                                }else{
                                    // Calling the method again, rather than resending the old
                                    // params, makes the new body pick up the store id written just
                                    // above.
                                    getSeckillDetail(seckillId,iSeckillDetail);
                                }

                                break;
                            case 0:
                                // A good reply ends any run of 30001 replies, so the next store
                                // change again gets two resends before giving up.
                                retryTime=0;
                                if (object.has("err_msg")) {
                                    // The whole response text, not just err_msg, goes to the
                                    // resolver with an empty third argument; the list is cast to
                                    // SeckillModal at index 0, so an empty list makes get(0)
                                    // throw.
                                    List modalList = manager.resolveEntity(SeckillModal.class, responseInfo.result, "");
                                    iSeckillDetail.onSuccess((SeckillModal)modalList.get(0));

                                } else {
                                    //没有成功 但没有失败的返回值
                                    iSeckillDetail.onFailure(object.toString());
                                }
                                break;
                        }
                    }else{
                        iSeckillDetail.onFailure(response);
                    }

                }else{
                    iSeckillDetail.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("秒杀详情: ", s + "\n" + e);
                // Network or HTTP-level failures skip all err_code handling; the library's message
                // string is passed on as the failure text.
                iSeckillDetail.onFailure(s);

            }
        });
    }

    /**
     * 拼团列表页
     */
    public void getTuanList(int pageId){
        // The page id is sent as the type field, converted to text by string concatenation, so
        // page 2 is sent as "2".
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("type",""+pageId);
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient rest=new APPRestClient();
        // No callback is taken, so the reply is used only for its effect on the shared store id
        // and retry counter; nothing is shown to or returned to the caller.
        rest.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.tuan_list, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null&&responseInfo.result!=null){
                    String response= responseInfo.result;
                    Log.e(TAG, "拼团列表页"+response);
                    if(response.contains("err_code")){
                        JsonElement element=(new JsonParser()).parse(responseInfo.result);
                        JsonObject object=element.getAsJsonObject();
                        int errCode=object.get("err_code").getAsInt();
                        // Only 30001 and 0 are handled; every other code, and every body without
                        // err_code, is ignored without a message.
                        switch (errCode){
                            case 30001:
                                //门店丢失,保存返回的门店id
                                Constant.StoreId=object.get("err_msg").getAsString();
                                // The store change is counted as in the other methods but there is
                                // no resend. Example: if this leaves retryTime at 2, the next
                                // 30001 in a detail call makes it 3 and gives up at once without
                                // any resend.
                                retryTime++;
                                break;
                            case 0:
                                retryTime=0;
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failures here are only logged, since there is no callback to inform.
                Log.e("拼团列表页: ", s + "\n" + e);
            }
        });

    }

    /**
     * 拼团详情
     */
    public void getTuanDetail(final String tuanId, final IServiece.ITuanDetail iTuanDetail){
        // Same request shape as getSeckillDetail, with tuan_id in place of seckill_id and the
        // tuan_detail address.
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id",tuanId);
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient rest=new APPRestClient();
        rest.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.tuan_detail, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null&&responseInfo.result!=null){
                    String response= responseInfo.result;
                    Log.e(TAG, "拼团详情"+response);
                    // Reply handling mirrors getSeckillDetail step for step; only the callback
                    // type and the TuanModal entity differ.
                    if(response.contains("err_code")){
                        JsonElement element=(new JsonParser()).parse(responseInfo.result);
                        JsonObject object=element.getAsJsonObject();
                        int errCode=object.get("err_code").getAsInt();
                        switch (errCode){
                            default:
                                // Unknown codes pass a primitive err_msg as plain text, other JSON
                                // as its JSON text.
                                iTuanDetail.onFailure(errText(object.get("err_msg")));
                                break;
                            case 30001:
                                //门店丢失,使用返回的门店id重新请求
                                Constant.StoreId=object.get("err_msg").getAsString();
                                // retryTime is shared with every other method of this instance, so
                                // 30001 replies to a seckill call made just before also count
                                // toward this call's limit.
                                if(++retryTime%3==0){
                                    iTuanDetail.onFailure(ToastTools.Error30001);
                                }else{
                                    // Re-entering with the same tuanId and callback sends the
                                    // store id stored just above.
                                    getTuanDetail(tuanId,iTuanDetail);
                                }

                                break;
                            case 0:
                                retryTime=0;
                                // A code-0 reply must still carry err_msg before it is mapped;
                                // without it the whole JSON text is reported as a failure.
                                if (object.has("err_msg")) {
                                    // Maps the full reply text into TuanModal; only the first list
                                    // element reaches the caller, and an empty list makes get(0)
                                    // throw.
                                    List modalList = manager.resolveEntity(TuanModal.class, responseInfo.result, "");
                                    iTuanDetail.onSuccess((TuanModal)modalList.get(0));

                                } else {
                                    //没有成功 但没有失败的返回值
                                    iTuanDetail.onFailure(object.toString());
                                }
                                break;
                        }
                    }else{
                        iTuanDetail.onFailure(response);
                    }

                }else{
                    iTuanDetail.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("拼团详情: ", s + "\n" + e);
                // Transport failures pass the library's message straight to the caller.
                iTuanDetail.onFailure(s);
            }
        });
    }

    /**
     * 拼团参团页的获取详情
     * @param teamId 某个团的id
     */
    public void getTuanInfo(final String tuanId,final String item_id,final String teamId, final IServiece.ITuanDetail iTuanDetail){
        // Adds item_id and team_id to the tuan_id request and posts to the tuan_info address; the
        // reply is handled as in getTuanDetail and mapped to the same TuanModal type.
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id",tuanId);
        params.addBodyParameter("item_id",item_id);
        params.addBodyParameter("team_id",teamId);
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient rest=new APPRestClient();
        rest.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.tuan_info, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null&&responseInfo.result!=null){
                    String response= responseInfo.result;
                    // Logs under the same label as getTuanDetail, so the two calls look alike in
                    // the reply log; only their failure logs differ.
                    Log.e(TAG, "拼团详情"+response);
                    if(response.contains("err_code")){
                        JsonElement element=(new JsonParser()).parse(responseInfo.result);
                        JsonObject object=element.getAsJsonObject();
                        int errCode=object.get("err_code").getAsInt();
                        switch (errCode){
                            default:
                                iTuanDetail.onFailure(errText(object.get("err_msg")));
                                break;
                            case 30001:
                                //门店丢失,使用返回的门店id重新请求
                                Constant.StoreId=object.get("err_msg").getAsString();
                                if(++retryTime%3==0){
                                    iTuanDetail.onFailure(ToastTools.Error30001);
                                }else{
                                    // All three ids and the callback are passed back unchanged;
                                    // only the store id in the new body differs.
                                    getTuanInfo(tuanId,item_id,teamId,iTuanDetail);
                                }
                                break;
                            case 0:
                                retryTime=0;
                                if (object.has("err_msg")) {
                                    List modalList = manager.resolveEntity(TuanModal.class, responseInfo.result, "");
                                    // The first mapped element is delivered, as in getTuanDetail.
                                    iTuanDetail.onSuccess((TuanModal)modalList.get(0));

                                } else {
                                    //没有成功 但没有失败的返回值
                                    iTuanDetail.onFailure(object.toString());
                                }
                                break;
                        }
                    }else{
                        iTuanDetail.onFailure(response);
                    }

                }else{
                    iTuanDetail.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("拼团TuanInfo: ", s + "\n" + e);
                // Transport failures are reported with the library's message text.
                iTuanDetail.onFailure(s);
            }
        });
    }

    /**
     * 拼团下单
     * @param tuan_id 拼团活动id
     * @param item_id 要拼那个商品的id
     * @param sku_id 规格id
     * @param quantity 数量
     * @param team_id 参团的id
     */
    public void getTuanOrder(final String tuan_id,final String item_id,final String sku_id,
                             final int quantity,final String team_id,final IServiece.IString iTuanOrder){
        // Builds the order body from the caller's values plus a fixed type of 1, the global store
        // id and Constant.physical_id; quantity is converted to text, so 2 is sent as "2".
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id", tuan_id);
        params.addBodyParameter("item_id", item_id);
        params.addBodyParameter("sku_id",sku_id);
        params.addBodyParameter("quantity", String.valueOf(quantity));
        params.addBodyParameter("team_id",team_id);
        params.addBodyParameter("type","1");
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("physical_id",Constant.physical_id);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.tuan_order, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("拼团下单", "onSuccess: " + responseInfo.result);
                // The body is parsed directly, with no err_code text check first; a body that is
                // not a JSON object throws here before any callback runs.
                JsonElement element = (new JsonParser()).parse(responseInfo.result);
                JsonObject object = element.getAsJsonObject();
                // A reply without err_code ends with a fixed failure message.
                if(object==null||!object.has("err_code")){
                    iTuanOrder.faied("没有获取到数据");
                    return;
                }
                if (!object.has("err_code")) {
                    iTuanOrder.faied(object.toString());
                    return;
                }
                if(object.get("err_code")==null||object.get("err_code").getAsString()==null){
                    return;
                }
                // err_code is compared as text, so a numeric 0 and the string "0" both match the
                // checks below.
                String err_code = object.get("err_code").getAsString();

                // Codes 0 and 1010 both mean an order result. A 30001 reply gets no store update
                // or resend here and goes to the generic failure branch instead.
                if (err_code.equals("0")||err_code.equals("1010")) {
                    // With a success code but no err_msg, neither success nor faied is called, so
                    // the caller gets no answer.
                    if(object.has("err_msg")){
                        // An object err_msg carries the order, and its order_no is read as text
                        // and passed to success. A primitive err_msg under a success code is
                        // treated as a failure message.
                        if (object.get("err_msg") instanceof JsonObject) {
                            // If order_no is absent, get returns null and this line throws.
                            String order_no = object.get("err_msg").getAsJsonObject().get("order_no").getAsString();
                            if(order_no!=null){
                                iTuanOrder.success(order_no);
                            }else{
                                iTuanOrder.faied("没有获取到订单号");
                            }
                        } else {
                            String err_msg = object.get("err_msg").getAsString();
                            iTuanOrder.faied(err_msg);
                        }
                    }

                }else if(object.has("err_msg")){
                    // getAsString throws if err_msg is an object or an array; the detail calls
                    // route err_msg through errText instead.
                    String err_msg = object.get("err_msg").getAsString();
                    iTuanOrder.faied(err_msg);
                }else {
                    // With neither a success code nor err_msg, the whole reply text is the failure
                    // message.
                    iTuanOrder.faied(object.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("拼团下单: ", s + "\n" + e);
                // Transport failures pass the library's message to faied.
                iTuanOrder.faied(s);
            }
        });
    }

    /**
     * 秒杀下单
     */
    public void getSeckillOrder(final String product_id, final String skuId, final int quantity, final String seckill_id, final IServiece.IString iSeckillOrder){
        // Product, sku and quantity come from the caller; is_add_cart and send_other are fixed at
        // 0, custom is an empty JSON array, type is 1, and the seckill id is sent twice, as
        // activityId and as seckill_id.
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("product_id",product_id);
        params.addBodyParameter("is_add_cart", "0");
        params.addBodyParameter("send_other","0");
        params.addBodyParameter("sku_id",skuId);
        params.addBodyParameter("custom","[]");
        params.addBodyParameter("quantity",String.valueOf(quantity));
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("activityId",seckill_id);
        params.addBodyParameter("type","1");
        params.addBodyParameter("seckill_id",seckill_id);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.seckill_order, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("秒杀下单", "onSuccess: " + responseInfo.result);
                // Parsed directly as in getTuanOrder; a body that is not a JSON object throws
                // before any callback runs.
                JsonElement element = (new JsonParser()).parse(responseInfo.result);
                JsonObject object = element.getAsJsonObject();
                if(object==null||!object.has("err_code")){
                    iSeckillOrder.faied("没有获取到数据");
                    return;
                }
                if (!object.has("err_code")) {
                    iSeckillOrder.faied(object.toString());
                    return;
                }
                if(object.get("err_code")==null||object.get("err_code").getAsString()==null){
                    return;
                }
                String err_code = object.get("err_code").getAsString();
                String err_msg="";
                // err_msg is read as text before the code is checked because it is both the
                // success result and, on 30001, the new store id. A missing err_msg fails at once
                // with an empty message.
                if(object.has("err_msg")){
                    err_msg=object.get("err_msg").getAsString();
                }else{
                    iSeckillOrder.faied("");
                    return;
                }

                // Codes 0 and 1010 pass err_msg to success as the order result. This method never
                // resets retryTime, so a run of 30001 replies is cleared only by a code-0 reply to
                // a detail call or getTuanList.
                if (err_code.equals("0")||err_code.equals("1010")) {
                    iSeckillOrder.success(err_msg);
                }else if(err_code.equals("30001")){
                    // This branch stores the replacement store id and resends, giving up on every
                    // third consecutive 30001 through retryTime.
                    Constant.StoreId=err_msg;
                    if(++retryTime%3==0){
                        iSeckillOrder.faied(ToastTools.Error30001);
                    }else{
                        // The resend reuses every original argument; only the store id in the new
                        // body changes.
                        getSeckillOrder(product_id,skuId,quantity,seckill_id,iSeckillOrder);
                    }
                }

                else {
                    // Any other code passes the err_msg text, already read above, to faied.
                    iSeckillOrder.faied(err_msg);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("秒杀下单: ", s + "\n" + e);
                // Transport failures pass the library's message to faied.
                iSeckillOrder.faied(s);
            }
        });
    }

    /**
    * 砍价详情页面
    */
    public void getBarginDetail(String bargainId,final IServiece.IBarginDetail iBarginDetail){
        // Sends the bargain id with the global union_id and store id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", bargainId);
        params.addBodyParameter("union_id", Constant.union_id);
        params.addBodyParameter("store_id", Constant.StoreId);
        // Records the id and store id used for this attempt, so each 30001 resend shows up in the
        // log with its new store id.
        Log.e(TAG, "getBarginDetail: ---id:" + bargainId + "\n---store_id:" + Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.bargin_detail, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null&&responseInfo.result!=null){
                    String response= responseInfo.result;
                    Log.e(TAG, "砍价详情"+response);
                    if(response.contains("err_code")){
                        JsonElement element=(new JsonParser()).parse(responseInfo.result);
                        JsonObject object=element.getAsJsonObject();
                        // Reply handling follows the other detail calls, except that code 0 also
                        // reads an optional my_order field.
                        int errCode=object.get("err_code").getAsInt();
                        switch (errCode){
                            default:
                                iBarginDetail.onFailure(errText(object.get("err_msg")));
                                break;
                            case 30001:
                                //门店丢失,使用返回的门店id重新请求
                                Constant.StoreId=object.get("err_msg").getAsString();
                                if(++retryTime%3==0){
                                    iBarginDetail.onFailure(ToastTools.Error30001);
                                }else{
                                    // bargainId is not declared final but is never reassigned, so
                                    // the anonymous callback can capture it and pass it to the
                                    // resend.
                                    getBarginDetail(bargainId,iBarginDetail);
                                }

                                break;
                            case 0:
                                retryTime=0;
                                if (object.has("err_msg")) {
                                    // The bargain detail comes from the whole reply text through
                                    // the resolver; my_order is decoded separately below.
                                    List modalList = manager.resolveEntity(BarginDetailModal.class, responseInfo.result, "");
                                    OrderBean orderBean=null;
                                    // my_order is decoded with Gson only when it is a JSON object;
                                    // when it is missing, JSON null, an array or a primitive, the
                                    // caller receives null for the order and must accept that.
                                    if(object.has("my_order")) {
                                        JsonElement bargainOrder=object.get("my_order");
                                        if(bargainOrder instanceof JsonObject){
                                            orderBean=new Gson().fromJson(bargainOrder,OrderBean.class);
                                        }
                                    }
                                    // Both values reach the caller in one call: the detail from
                                    // index 0 and the order or null.
                                    iBarginDetail.onSuccess((BarginDetailModal)modalList.get(0),orderBean);

                                } else {
                                    //没有成功 但没有失败的返回值
                                    iBarginDetail.onFailure(object.toString());
                                }
                                break;
                        }
                    }else{
                        iBarginDetail.onFailure(response);
                    }

                }else{
                    iBarginDetail.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("砍价详情: ", s + "\n" + e);
                // Transport failures pass the library's message to onFailure.
                iBarginDetail.onFailure(s);
            }
        });
    }

    /**
    * 砍下第一刀
    */
    public void barginFirst(final String bargainId, final IServiece.IBargainFirst iBargainFirst){
        // The firend field is always sent empty; only the bargain id and the global store id vary
        // between calls.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", bargainId);
        params.addBodyParameter("firend","");
        params.addBodyParameter("store_id", Constant.StoreId);
        Log.e(TAG, "砍下第一刀: ---id:"+bargainId+"\n---store_id:"+Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.bargin_first, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("砍下第一刀", "onSuccess: " + responseInfo.result);
                // Parsed directly as in the order calls; a body that is not a JSON object throws
                // here before any callback runs.
                JsonElement element = (new JsonParser()).parse(responseInfo.result);
                JsonObject object = element.getAsJsonObject();
                if(object==null||!object.has("err_code")){
                    iBargainFirst.onFailure("没有获取到数据");
                    return;
                }
                if (!object.has("err_code")) {
                    iBargainFirst.onFailure(object.toString());
                    return;
                }
                if(object.get("err_code")==null||object.get("err_code").getAsString()==null){
                    return;
                }
                String err_code = object.get("err_code").getAsString();
                String err_msg="";
                // Without err_msg the whole reply text is reported before the code is examined.
                if(!object.has("err_msg")){
                    iBargainFirst.onFailure(object.toString());
                    return;
                }

                // Only 0 counts as success, and retryTime is not reset on it. The resolver's list
                // is checked for null and for being empty, so a reply that maps to nothing reports
                // its text instead of throwing.
                if (err_code.equals("0")) {
                    List modalList = manager.resolveEntity(BargainFirst.class, responseInfo.result, "");
                    if(modalList!=null&&modalList.size()>0){
                        iBargainFirst.onSuccess((BargainFirst)modalList.get(0));
                    }else{
                        iBargainFirst.onFailure(object.toString());
                    }
                }
                else if(err_code.equals("30001")){
                    // This stores the replacement store id on 30001 and resends, giving up on
                    // every third consecutive 30001 through retryTime.
                    Constant.StoreId=object.get("err_msg").getAsString();
                    if(++retryTime%3==0){
                        iBargainFirst.onFailure(ToastTools.Error30001);
                    }else{
                        // The resend keeps the same bargain id and callback and sends the stored
                        // store id.
                        barginFirst(bargainId,iBargainFirst);
                    }
                }
                else {
                    // As in the detail calls, a primitive err_msg is passed as plain text, other
                    // JSON as its JSON text.
                    err_msg = errText(object.get("err_msg"));
                    iBargainFirst.onFailure(err_msg);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("砍下第一刀: ", s + "\n" + e);
                // Transport failures pass the library's message to onFailure.
                iBargainFirst.onFailure(s);
            }
        });
    }

    /**
    * 砍价--立即购买
    */
    public void barginBuy(final String product_id,final String activityId,final String price,final IServiece.IString iString){
        // Buys at the caller's price with a fixed quantity of 1, an empty sku_id and custom set to
        // an empty JSON array; union_id is sent along with the store id.
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("product_id",product_id);
        params.addBodyParameter("activityId",activityId);
        params.addBodyParameter("price",price);
        params.addBodyParameter("custom","[]");
        params.addBodyParameter("sku_id","");
        params.addBodyParameter("is_add_cart","0");
        params.addBodyParameter("send_other","0");
        params.addBodyParameter("quantity","1");
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("union_id", Constant.union_id);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.bargain_saveorder, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("砍价立即购买", "onSuccess: " + responseInfo.result);
                // Parsed directly; a body that is not a JSON object throws before any callback
                // runs.
                JsonElement element = (new JsonParser()).parse(responseInfo.result);
                JsonObject object = element.getAsJsonObject();
                if(object==null||!object.has("err_code")){
                    iString.faied("没有获取到数据");
                    return;
                }
                if (!object.has("err_code")) {
                    iString.faied(object.toString());
                    return;
                }
                if(object.get("err_code")==null||object.get("err_code").getAsString()==null){
                    return;
                }
                String err_code = object.get("err_code").getAsString();
                String err_msg="";
                // err_msg is read as text because it serves both as the success result and as the
                // new store id on 30001; a missing err_msg fails with an empty message.
                if(object.has("err_msg")){
                    err_msg=object.get("err_msg").getAsString();
                }else{
                    iString.faied("");
                    return;
                }

                // Three codes count as success here, 0, 2 and 1010, one more than the other order
                // calls; err_msg is passed through as the result.
                if (err_code.equals("0")||err_code.equals("2") ||err_code.equals("1010")) {
                    iString.success(err_msg);
                }else if(err_code.equals("30001")){
                    // This branch stores the replacement store id and resends, giving up on every
                    // third consecutive 30001 through retryTime.
                    Constant.StoreId=err_msg;
                    if(++retryTime%3==0){
                        iString.faied(ToastTools.Error30001);
                    }else{
                        // The resend repeats the product, activity and price unchanged with the
                        // new store id.
                        barginBuy(product_id,activityId,price,iString);
                    }
                }

                else {
                    // Other codes report err_msg as read above.
                    iString.faied(err_msg);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("砍价立即购买: ", s + "\n" + e);
                // Transport failures pass the library's message to faied.
                iString.faied(s);
            }
        });
    }

    /**
     * 获取预售详情页数据
     * @param presaleId 预售活动的id
     */
    public void getPresaleDetail(final String presaleId, final IServiece.IPresaleDetail iPresaleDetail){
        // The presale id is sent as id, together with the global store id and union_id, as in
        // getBarginDetail but without the request log.
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("id",presaleId);
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("union_id", Constant.union_id);
        APPRestClient rest=new APPRestClient();
        rest.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.presale_detail, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo!=null&&responseInfo.result!=null){
                    String response= responseInfo.result;
                    Log.e(TAG, "预售详情"+response);
                    if(response.contains("err_code")){
                        JsonElement element=(new JsonParser()).parse(responseInfo.result);
                        JsonObject object=element.getAsJsonObject();
                        // Handling matches the other detail calls, with code 0 mapped to
                        // PresaleDetail.
                        int errCode=object.get("err_code").getAsInt();
                        switch (errCode){
                            default:
                                iPresaleDetail.onFailure(errText(object.get("err_msg")));
                                break;
                            case 30001:
                                //门店丢失,使用返回的门店id重新请求
                                Constant.StoreId=object.get("err_msg").getAsString();
                                if(++retryTime%3==0){
                                    iPresaleDetail.onFailure(ToastTools.Error30001);
                                }else{
                                    // The resend uses the same presale id and callback with the
                                    // store id stored above.
                                    getPresaleDetail(presaleId,iPresaleDetail);
                                }

                                break;
                            case 0:
                                // A good reply clears the shared 30001 counter for every method of
                                // this instance.
                                retryTime=0;
                                if (object.has("err_msg")) {
                                    // The full reply text is mapped and index 0 is delivered; an
                                    // empty list makes get(0) throw.
                                    List modalList = manager.resolveEntity(PresaleDetail.class, responseInfo.result, "");
                                    iPresaleDetail.onSuccess((PresaleDetail)modalList.get(0));

                                } else {
                                    //没有成功 但没有失败的返回值
                                    iPresaleDetail.onFailure(object.toString());
                                }
                                break;
                        }
                    }else{
                        iPresaleDetail.onFailure(response);
                    }

                }else{
                    iPresaleDetail.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("预售详情: ", s + "\n" + e);
                // Transport failures pass the library's message to onFailure.
                iPresaleDetail.onFailure(s);
            }
        });
    }

    /**
     * 预售下单
     */
    public void getPresaleOrder(final String presaleId,final String product_id,final String skuId,final int quantity, final IServiece.IString iString){
        // The sku is sent under the key skuId rather than the sku_id used by the seckill and
        // group-buy orders, and no type or activityId field is sent.
        RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("presale_id",presaleId);
        params.addBodyParameter("product_id",product_id);
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("is_add_cart", "0");
        params.addBodyParameter("send_other","0");
        params.addBodyParameter("skuId",skuId);
        params.addBodyParameter("custom","[]");
        params.addBodyParameter("quantity",String.valueOf(quantity));
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.presale_add, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("预售下单", "onSuccess: " + responseInfo.result);
                // Parsed directly; a body that is not a JSON object throws before any callback
                // runs.
                JsonElement element = (new JsonParser()).parse(responseInfo.result);
                JsonObject object = element.getAsJsonObject();
                if(object==null||!object.has("err_code")){
                    iString.faied("没有获取到数据");
                    return;
                }
                if (!object.has("err_code")) {
                    iString.faied(object.toString());
                    return;
                }
                if(object.get("err_code")==null||object.get("err_code").getAsString()==null){
                    return;
                }
                String err_code = object.get("err_code").getAsString();
                String err_msg="";
                // err_msg is read as text for use as both the result and the replacement store id;
                // a missing err_msg fails with an empty message.
                if(object.has("err_msg")){
                    err_msg=object.get("err_msg").getAsString();
                }else{
                    iString.faied("");
                    return;
                }

                // Codes 0 and 1010 pass err_msg to success unchanged.
                if (err_code.equals("0") ||err_code.equals("1010")) {
                    iString.success(err_msg);
                }else if(err_code.equals("30001")){
                    // This stores the replacement store id and resends, giving up on every third
                    // consecutive 30001 through retryTime, in the same way as barginBuy.
                    Constant.StoreId=err_msg;
                    if(++retryTime%3==0){
                        iString.faied(ToastTools.Error30001);
                    }else{
                        // The resend keeps all four order values and the callback.
                        getPresaleOrder(presaleId,product_id,skuId,quantity,iString);
                    }
                }

                else {
                    // Other codes report the err_msg text.
                    iString.faied(err_msg);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("预售下单: ", s + "\n" + e);
                // Transport failures pass the library's message to faied.
                iString.faied(s);
            }
        });
    }
}

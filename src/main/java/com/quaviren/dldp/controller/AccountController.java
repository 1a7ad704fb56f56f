/*
 * Client side of the store's withdrawal and account screens: each public method posts a form to
 * one ServiceUrlManager endpoint over the xUtils HTTP client and reports the outcome to a callback
 * interface from IServiece. Every form starts from APPRestClient.getRequestParams() and carries
 * Constant.StoreId. The reply body is parsed with Gson and dispatched on err_code: 0 resets the
 * inherited retryTime and delivers a parsed entity or text, 30001 stores err_msg as the new
 * Constant.StoreId and calls the same method again, and other codes, or bodies without err_code,
 * go to the failure callback. retryTime is one counter shared by all methods of the instance, so
 * 30001 replies to different requests count together.
 */
package com.quaviren.dldp.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.AccountOverview;
import com.quaviren.dldp.entity.BankList;
import com.quaviren.dldp.entity.CashMoney;
import com.quaviren.dldp.entity.CashWithdrawal;
import com.quaviren.dldp.entity.DrawlCashList;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;

import java.util.List;

/**
 * Inherits TAG, the ResultManager in manager and the retryTime counter from BaseController. Each
 * method here repeats the err_code dispatch by hand instead of going through BaseController.post,
 * so replies with code 10000 or 20000 fall into the default branch and reach the failure callback
 * rather than opening login.
 */
public class AccountController extends BaseController {

    /**
     * Reads or saves the withdrawal bank account. With isSaveBank false only store_id is sent and
     * the four bank arguments are ignored; with it true the form also carries action=submit and
     * the bank fields. All arguments are kept so that a 30001 re-send repeats the very same
     * request.
     */
    public void getBankList(boolean isSaveBank, String bank_id, String bank_card, String bank_card_user,
                            String opening_bank, final IServiece.IBankList iBankList) {
        RequestParams params = APPRestClient.getRequestParams();
        // Read when the form is built, so the re-send after a 30001 reply picks up the store id
        // that the reply wrote into Constant.StoreId.
        params.addBodyParameter("store_id", Constant.StoreId);
        if (isSaveBank) {
            params.addBodyParameter("action", "submit");
            params.addBodyParameter("bank_id", bank_id);
            params.addBodyParameter("bank_card", bank_card);
            params.addBodyParameter("bank_card_user", bank_card_user);
            params.addBodyParameter("opening_bank", opening_bank);
        }
        // The outcome reaches iBankList only through this callback object; the method itself
        // returns nothing to the caller.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.withdrawalAccount, params, new RequestCallBack<String>() {
            // The start and progress hooks are left empty; only the final reply or transport
            // failure is acted on.
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "保存提现信息: " + result);
                // A substring test before parsing: any body lacking the text err_code is passed
                // raw to onFailure without being parsed as JSON.
                if (result.contains("err_code")) {
                    JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // getAsInt accepts a number or a numeric string; cashMoney, getDrawlCashDetail
                    // and getProfitDetail read the code with getAsString and switch on text
                    // instead.
                    int errorCode = object.get("err_code").getAsInt();
                    switch (errorCode) {
                        case 0:
                            // A success ends any 30001 streak, so the next 30001 starts counting
                            // toward the give-up point from zero.
                            retryTime = 0;
                            if (object.has("err_msg")) {
                                // err_msg carries either account data or a plain message: an
                                // object is resolved into BankList, anything else is passed on as
                                // the message with a null account.
                                if (object.get("err_msg") instanceof JsonObject) {
                                    List<BankList> bankList = manager.resolveEntity
                                            (BankList.class, responseInfo.result, "");
                                    // Only the first entry of the resolved list is used, and the
                                    // empty second argument tells the caller that an account was
                                    // found.
                                    iBankList.onSuccess(bankList.get(0), "");
                                } else {
                                    // The caller tells this shape from the one above by the null
                                    // account.
                                    iBankList.onSuccess(null, object.get("err_msg").getAsString());
                                }
                            } else {
                                // A success code with no err_msg still counts as failure, and the
                                // caller gets the whole reply as JSON text.
                                iBankList.onFailure(object.toString());
                            }
                            break;
                        case 30001:
                            // For 30001 the reply's err_msg is a replacement store id; writing it
                            // into the static Constant.StoreId changes the id for every later
                            // request that reads it, not only this retry.
                            Constant.StoreId = object.get("err_msg").getAsString();
                            retryTime += 1;
                            // Worked count from retryTime 0: the first 30001 makes it 1 and
                            // re-sends, the second makes it 2 and re-sends, the third makes it 3
                            // and, since 3 % 3 == 0, reports ToastTools.Error30001. The counter is
                            // not reset on this path, so after a give-up the next streak stops
                            // again at 6.
                            if (retryTime % 3 == 0) {
                                iBankList.onFailure(ToastTools.Error30001);
                            } else {
                                // Re-sends with the same arguments; the new form is built from
                                // scratch and so carries the updated Constant.StoreId.
                                getBankList(isSaveBank, bank_id, bank_card, bank_card_user, opening_bank, iBankList);
                            }
                            break;
                        default:
                            // toString gives the JSON text of err_msg, so a string message arrives
                            // with its surrounding quotes.
                            iBankList.onFailure(object.get("err_msg").toString());
                            break;
                    }
                } else {
                    iBankList.onFailure(result);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures skip err_code handling entirely and leave retryTime
                // untouched; s is the message xUtils supplies.
                Log.e("手动提现: ", s + "\n" + e);
                iBankList.onFailure(s);
            }
        });

    }

    //手动提现
    public void getCashSelf(String amount, final IServiece.IString iString) {
        // Requests a withdrawal of amount. The form always carries action=submit and goes to
        // getCashRecord, the same endpoint getCashNum queries without an action.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("action", "submit");
        params.addBodyParameter("amount", amount);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashRecord, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A missing response or a null body is caught here and reported with a fixed
                // no-data message instead of being parsed.
                if (responseInfo != null && responseInfo.result != null) {
                    String result = responseInfo.result;
                    Log.e(TAG, "手动提现" + result);
                    if (result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        int errorCode = jsonObject.get("err_code").getAsInt();
                        switch (errorCode) {
                            case 0:
                                retryTime = 0;
                                if (jsonObject.has("err_msg")) {
                                    // On success err_msg is read with getAsString and passed on as
                                    // the result text, so the reply is expected to hold a
                                    // primitive message there.
                                    iString.success(jsonObject.get("err_msg").getAsString());
                                } else {
                                    iString.faied(jsonObject.toString());
                                }
                                break;
                            case 30001:
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                retryTime += 1;
                                if (retryTime % 3 == 0) {
                                    iString.faied(ToastTools.Error30001);
                                } else {
                                    // The re-send keeps amount and the same callback, so the
                                    // caller hears only from the final attempt.
                                    getCashSelf(amount, iString);
                                }
                                break;
                            default:
                                iString.faied(jsonObject.get("err_msg").toString());
                                break;
                        }
                    } else {
                        iString.faied(result);
                    }
                } else {
                    iString.faied("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("手动提现: ", s + "\n" + e);
                iString.faied(s);

            }
        });
    }

    //获取账户概览
    public void getAccountOverView(final IServiece.IAccountOverview iAccountOverview) {
        // Only the common fields and store_id are sent; the reply is resolved into AccountOverview
        // and its first entry handed to iAccountOverview.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_account_overview, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    String result = responseInfo.result;
                    Log.e(TAG, "可提现金额" + result);
                    if (result.contains("err_code")) {
                        JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        int errorCode = object.get("err_code").getAsInt();
                        switch (errorCode) {
                            case 0:
                                retryTime = 0;
                                // Only the presence of err_msg is checked before resolving; its
                                // shape is left to ResultManager.resolveEntity.
                                if (object.has("err_msg")) {
                                    List<AccountOverview> list = manager.resolveEntity(
                                            AccountOverview.class, responseInfo.result, "");
                                    iAccountOverview.onSuccess(list.get(0));
                                } else {
                                    iAccountOverview.onFailure(object.toString());
                                }
                                break;
                            case 30001:
                                Constant.StoreId = object.get("err_msg").getAsString();
                                retryTime += 1;
                                if (retryTime % 3 == 0) {
                                    iAccountOverview.onFailure(ToastTools.Error30001);
                                } else {
                                    // The callback is the only argument, so the re-send is the
                                    // same request with the new store id.
                                    getAccountOverView(iAccountOverview);
                                }
                                break;
                            default:
                                iAccountOverview.onFailure(object.get("err_msg").toString());
                                break;
                        }
                    } else {
                        iAccountOverview.onFailure(result);
                    }
                } else {
                    iAccountOverview.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("账户概览: ", s + "\n" + e);
                iAccountOverview.onFailure(s);
            }
        });

    }

    /**
     * Fetches the withdrawable amount from getCashRecord. isUser adds
     * withdrawal_type=ucenter_withdrawl; otherwise the form holds only the common fields and
     * store_id.
     */
    public void getCashNum(boolean isUser, final IServiece.ICashNum iCashNum) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        if (isUser) {
            params.addBodyParameter("withdrawal_type", "ucenter_withdrawl");
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashRecord, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    String result = responseInfo.result;
                    Log.e(TAG, "可提现金额" + result);
                    if (result.contains("err_code")) {
                        JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        int errorCode = object.get("err_code").getAsInt();
                        switch (errorCode) {
                            case 0:
                                retryTime = 0;
                                if (object.has("err_msg")) {
                                    List<CashWithdrawal> list = manager.resolveEntity(
                                            CashWithdrawal.class, responseInfo.result, "");
                                    // The reply is resolved into CashWithdrawal and only the first
                                    // entry of the list is delivered.
                                    iCashNum.onSuccess(list.get(0));
                                } else {
                                    iCashNum.onFailure(object.toString());
                                }
                                break;
                            case 30001:
                                Constant.StoreId = object.get("err_msg").getAsString();
                                retryTime += 1;
                                if (retryTime % 3 == 0) {
                                    iCashNum.onFailure(ToastTools.Error30001);
                                } else {
                                    // isUser is carried into the re-send so the same
                                    // withdrawal_type choice is kept.
                                    getCashNum(isUser, iCashNum);
                                }
                                break;
                            default:
                                iCashNum.onFailure(object.get("err_msg").toString());
                                break;
                        }
                    } else {
                        iCashNum.onFailure(result);
                    }
                } else {
                    iCashNum.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "可提现金额: " + s + "\n" + e);
                iCashNum.onFailure(s);
            }
        });

    }

    /**
     * Pages through account entries: page is sent as a decimal string, time_type is always 1, and
     * time and type are passed as given. The parameters are final because the anonymous callback
     * reads them for its log line and for the re-send.
     */
    public void getAccountDetail(final int page, final String time, final String type, final IServiece.IDrawlCash iAccountDetail) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("time_type", "1");
        params.addBodyParameter("time", time);
        params.addBodyParameter("type", type);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getAccountDeail, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null) {
                    String result = responseInfo.result;
                    // type only picks the log label here: "1" gets one label, any other value the
                    // other; the request itself is unaffected.
                    Log.e(TAG, (type.equals("1") ? "待入账" : "佣金明细") + "》》》获取账户明细》》》" + result);
                    if (result.contains("err_code")) {
                        JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // The substring test above can match err_code anywhere in the text, so the
                        // key is checked again on the parsed object; when it is absent the reply
                        // goes to onFailure as JSON text.
                        if (object.has("err_code")) {
                            int errorCode = object.get("err_code").getAsInt();
                            switch (errorCode) {
                                case 0:
                                    retryTime = 0;
                                    // Unlike the overview and amount methods there is no err_msg
                                    // check on this path: the whole reply goes to ResultManager
                                    // and the first DrawlCashList is delivered.
                                    List<DrawlCashList> list = manager.resolveEntity(
                                            DrawlCashList.class, responseInfo.result, "");
                                    iAccountDetail.onSuccess(list.get(0));
                                    break;
                                case 30001:
                                    Constant.StoreId = object.get("err_msg").getAsString();
                                    retryTime += 1;
                                    if (retryTime % 3 == 0) {
                                        // This method gives up with a literal message naming the
                                        // code rather than ToastTools.Error30001.
                                        iAccountDetail.onFailure("错误err_code:30001");
                                    } else {
                                        getAccountDetail(page, time, type, iAccountDetail);
                                    }
                                    break;
                                default:
                                    iAccountDetail.onFailure(object.get("err_msg").toString());
                                    break;
                            }
                        } else {
                            iAccountDetail.onFailure(object.toString());
                        }
                    } else {
                        iAccountDetail.onFailure(result);
                    }
                } else {
                    iAccountDetail.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "获取账户明细: " + s + "\n" + e);
                iAccountDetail.onFailure(s);
            }
        });

    }

    //提现
    public void cashMoney(final boolean isSelf, final String amount, final IServiece.ICashMoney iCashMoney) {
        // Starts a withdrawal form for getCashMoney: amount is always sent, and isSelf adds
        // action=submit. isSelf and amount are final so the callback can pass them to a re-send.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("amount", amount);
        if (isSelf) {
            params.addBodyParameter("action", "submit");
        }


        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashMoney, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null) {
                    String result = responseInfo.result;
                    Log.e(TAG, "提现" + result);
                    if (result.contains("err_code")) {
                        JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (object.has("err_code")) {
                            // err_code is compared as text: Gson's getAsString turns a numeric 0
                            // into "0", so both a number and a quoted string match the cases
                            // below.
                            String errorCode = object.get("err_code").getAsString();
                            switch (errorCode) {
                                case "0":
                                    retryTime = 0;
                                    // Success parses the entire reply with a new Gson into
                                    // CashMoney rather than going through ResultManager, so
                                    // CashMoney has to map the top-level fields of the reply.
                                    CashMoney cashMoney = new Gson().fromJson(result, CashMoney.class);
                                    iCashMoney.onSuccess(cashMoney);
                                    break;
                                case "30001":
                                    Constant.StoreId = object.get("err_msg").getAsString();
                                    retryTime += 1;
                                    if (retryTime % 3 == 0) {
                                        iCashMoney.onFailure("错误err_code:30001");
                                    } else {
                                        // Re-sends with the same isSelf and amount, reading the
                                        // updated store id when the form is rebuilt.
                                        cashMoney(isSelf, amount, iCashMoney);
                                    }
                                    break;
                                default:
                                    iCashMoney.onFailure(object.get("err_msg").toString());
                                    break;
                            }
                        } else {
                            iCashMoney.onFailure(object.toString());
                        }
                    } else {
                        iCashMoney.onFailure(result);
                    }
                } else {
                    iCashMoney.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "提现: " + s + "\n" + e);
                iCashMoney.onFailure(s);
            }
        });

    }

    //提现记录
    public void getDrawlCashDetail(final int page, final String time, final IServiece.IDrawlCash iDrawlCash) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("time", time);

        // Withdrawal records from getCashDeail: the form carries store_id, page as a decimal
        // string and time, with no type or time_type as getAccountDetail sends.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashDeail, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null) {
                    String result = responseInfo.result;
                    Log.e(TAG, "提现记录" + result);
                    if (result.contains("err_code")) {
                        JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // The parsed object is not checked for the err_code key here as it is in
                        // getAccountDetail; the string switch matches both numeric and text codes.
                        String errorCode = object.get("err_code").getAsString();
                        switch (errorCode) {
                            case "0":
                                retryTime = 0;
                                List<DrawlCashList> list = manager.resolveEntity(
                                        DrawlCashList.class, responseInfo.result, "");
                                // Records use the same DrawlCashList entity as the account detail,
                                // and only the first resolved entry is delivered.
                                iDrawlCash.onSuccess(list.get(0));
                                break;
                            case "30001":
                                Constant.StoreId = object.get("err_msg").getAsString();
                                retryTime += 1;
                                if (retryTime % 3 == 0) {
                                    iDrawlCash.onFailure("错误err_code:30001");
                                } else {
                                    // page and time are final so the callback can pass them
                                    // unchanged to the re-send.
                                    getDrawlCashDetail(page, time, iDrawlCash);
                                }
                                break;
                            default:
                                iDrawlCash.onFailure(object.get("err_msg").toString());
                                break;
                        }
                    } else {
                        iDrawlCash.onFailure(result);
                    }
                } else {
                    iDrawlCash.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "提现记录: " + s + "\n" + e);
                iDrawlCash.onFailure(s);
            }
        });

    }

    //查询佣金明细
    public void getProfitDetail(int page, final IServiece.IDrawlCash iDrawlCash) {
        // Commission entries from profitList: only store_id and page are sent, and results use the
        // same DrawlCashList entity and IDrawlCash callback as the two detail methods above.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(page));

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.profitList, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null) {
                    String result = responseInfo.result;
                    Log.e(TAG, "佣金明细" + result);
                    if (result.contains("err_code")) {
                        JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // Read as text, so the cases below match "0" and "30001" whether the reply
                        // sends them as numbers or strings.
                        String errorCode = object.get("err_code").getAsString();
                        switch (errorCode) {
                            case "0":
                                retryTime = 0;
                                List<DrawlCashList> list = manager.resolveEntity(
                                        DrawlCashList.class, responseInfo.result, "");
                                iDrawlCash.onSuccess(list.get(0));
                                break;
                            case "30001":
                                Constant.StoreId = object.get("err_msg").getAsString();
                                retryTime += 1;
                                if (retryTime % 3 == 0) {
                                    iDrawlCash.onFailure("错误err_code:30001");
                                } else {
                                    // page is used inside the anonymous callback without being
                                    // declared final, which compiles because it is never
                                    // reassigned.
                                    getProfitDetail(page, iDrawlCash);
                                }
                                break;
                            default:
                                iDrawlCash.onFailure(object.get("err_msg").toString());
                                break;
                        }
                    } else {
                        iDrawlCash.onFailure(result);
                    }
                } else {
                    iDrawlCash.onFailure("没有数据");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport failures go straight to iDrawlCash with the xUtils message, without
                // touching retryTime.
                Log.e(TAG, "提现记录: " + s + "\n" + e);
                iDrawlCash.onFailure(s);
            }
        });

    }


}

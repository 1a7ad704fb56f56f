/*
 * Turns a JSON response string into a list of entities of the given class, or returns null when
 * the response reports an error or cannot be read. A response with an err_code field is unwrapped
 * from err_msg on code 0. Codes 10000 and 20000 send the user to login. Code 30001 stores err_msg
 * as the new Constant.StoreId, which later requests pick up through
 * APPRestClient.getRequestParams. Other codes show err_msg as a toast. A response without err_code
 * is read directly, either as an array or as a single object.
 */
package com.quaviren.dldp.utils.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class ResultManager<T> {
    private static final String TAG = ResultManager.class.getSimpleName();
    private T entity;
    /**
     * Counts 30001 responses for this instance and is never reset. The first three update the
     * store id, and from the fourth one on only an error is logged.
     */
    private int retryCount = 0;

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    /**
     * 解析实体JSON，数据取自err_msg字段，jsonKey未使用
     */
    public List<T> resolveEntity(Class<T> clazz, String result, String jsonKey) {
        Gson gson = new Gson();
        List<T> entityList = new ArrayList<T>();
        // This is a substring test, so text that mentions err_code anywhere, even inside a value,
        // takes this branch and must then parse as a JSON object.
        if (result.contains("err_code")) { //返回err_code的情况
            JsonParser par = new JsonParser();
            JsonObject jsonObject = par.parse(result).getAsJsonObject();
            if (jsonObject.has("err_code")) {
                JsonElement element = jsonObject.get("err_code");
                if (element.getAsString().equals("0")) { //0表示成功
                    Logs.e("ResultManager TAB", "返回成功");
                    if (jsonObject.has("err_msg")) {
                        try {
                            JsonElement js = jsonObject.get("err_msg");
                            // An array err_msg gives one entity per element. Any other value is
                            // converted once as a single entity, and a conversion error returns
                            // null after a toast.
                            if (js.isJsonArray()) {
                                JsonArray jsonArray = new JsonParser().parse(js.toString()).getAsJsonArray();
                                for (int i = 0; i < jsonArray.size(); i++) { //返回的是数组
                                    JsonElement object = jsonArray.get(i);
                                    entityList.add(gson.fromJson(object, clazz));
                                }
                            } else { //返回的不是数组
                                T t = gson.fromJson(js, clazz);
                                Logs.e("ResultManager TAB", "返回成功结果：" + t);
                                entityList.add(t);
                            }
                        } catch (JsonSyntaxException e) {
                            Logs.e("ResultManager TAB", "返回失败" + e);
                            ToastTools.showShort("解析错误");
                            return null;
                        }
                    } else {
                        // Success without an err_msg field yields null rather than an empty list.
                        return null;
                    }
                } else if (element.getAsString().equals("10000") || element.getAsString().equals("20000")) {
                    Logs.e(TAG, "err_code:" + element.getAsString() + "---->err_msg:" + jsonObject.get("err_msg").toString());
                    MyApplication.goLogin();
                    return null;
                } else if(element.getAsString().equals("30001")){
                	if((++retryCount) > 3) Log.e(TAG, "30001重试超过3次");
                	else{
                		Logs.e(TAG, "err_code:" + element.getAsString() + "---->err_msg:" + jsonObject.get("err_msg").toString());
                		Constant.StoreId = jsonObject.get("err_msg").getAsString();
                	}
                	return null;
                } else { //其他error_code
                    Logs.e("ResultManager TAB",
                            "错误信息为：" + jsonObject.get("err_msg"));
                    ToastTools.showShort(jsonObject.get("err_msg")
                            .getAsString());
                    return null;
                }
            } else { //返回中没有err_code
                Logs.e("ResultManager TAB", "返回失败");
                ToastTools.showShort(jsonObject.toString());
                return null;
            }
        } else if (result.startsWith("[{")) { //返回结果不是err_code的情况还有数组
            JsonArray arry = new JsonParser().parse(result).getAsJsonArray();
            for (int i = 0; i < arry.size(); i++) {
                JsonElement subObj = arry.get(i);
                T entity = gson.fromJson(subObj, clazz);
                entityList.add(entity);
            }
        } else { //非数组
            try {
                JsonObject subObj = new JsonParser().parse(result).getAsJsonObject();
                T entity = gson.fromJson(subObj, clazz);
                entityList.add(entity);
            } catch (Exception e) {
                return null;
            }
        }
        // Both the array path and the object path return a non-null list; an array with no
        // elements yields an empty list.
        return entityList;
    }
}

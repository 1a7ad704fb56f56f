/*
 * Wraps one private SharedPreferences file for string, boolean and int values, and keeps a product
 * browsing history on top of it. saveLLJL turns a product detail into a history entry, priced by
 * its original price when that is positive and otherwise by its current price. It adds the entry
 * only when noLLJL finds the product id absent from the stored JSON. addLiuLanShangPing appends to
 * the static in-memory list, dropping the oldest entry once it holds twenty or more, and writes
 * the whole list as a JSON array under LLJL_KEY. clearLLJL empties both the list and that key.
 */
package com.quaviren.dldp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quaviren.dldp.application.MyApplication;
import com.quaviren.dldp.entity.ProductDetailsProductImagesVo;
import com.quaviren.dldp.entity.ProductDetailsProductVo;
import com.quaviren.dldp.entity.membercenter.ShopPersonalCenterProductListVo;

import java.util.ArrayList;

public class SharedPreferenceUtil {
    public static final String SP_NAME = "SP_NAME_INFO";

    /**
     * In-memory history shared by every caller. It starts empty in each process, and nothing in
     * this class loads the stored JSON back into it, yet it is what addLiuLanShangPing writes over
     * LLJL_KEY.
     */
    public static ArrayList<ShopPersonalCenterProductListVo> shopPersonalCenterProductListVos = new ArrayList<>();

    /**
     * Opened once, in private mode, from the application instance when this class is first loaded.
     */
    private static SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

    public static String getInfoFromShared(String key) {
        return preferences.getString(key, null);
    }

    public static String getInfoFromShared(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static boolean getInfoFromShared(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static int getIntFromShared(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * commit writes synchronously, but its result is not passed on, so this setter and the ones
     * below return true in every case.
     */
    public static boolean setIntToShared(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
        return true;
    }

    public static boolean setInfoToShared(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
        return true;
    }

    public static boolean setInfoToShared(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return true;
    }

    public static boolean removeInfo(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
        return true;
    }


    public static void saveLLJL(ProductDetailsProductVo productDetailsProductVo) {
        // Needs a non-null product with at least one image, because the first image becomes the
        // entry's picture; otherwise nothing is recorded.
        if (productDetailsProductVo != null && productDetailsProductVo.getImages().size() > 0) {
            // The original price wins only when it parses to a value above zero, so null or "0"
            // falls back to getPrice(). A non-numeric string makes parseFloat throw
            // NumberFormatException.
            if (productDetailsProductVo.getOriginal_price() != null && Float.parseFloat(productDetailsProductVo.getOriginal_price()) > 0) {
                ShopPersonalCenterProductListVo shopPersonalCenterProductListVo = new ShopPersonalCenterProductListVo(productDetailsProductVo.getProduct_id(), productDetailsProductVo.getName(),
                        productDetailsProductVo.getImages().get(0).getImage(), Util.getCurrentTime24(), productDetailsProductVo.getOriginal_price());
                // The duplicate check reads the stored JSON, not the in-memory list.
                if (noLLJL(productDetailsProductVo.getProduct_id()))
                    addLiuLanShangPing(shopPersonalCenterProductListVo);
            } else {
                ShopPersonalCenterProductListVo shopPersonalCenterProductListVo = new ShopPersonalCenterProductListVo(productDetailsProductVo.getProduct_id(), productDetailsProductVo.getName(),
                        productDetailsProductVo.getImages().get(0).getImage(), Util.getCurrentTime24(), productDetailsProductVo.getPrice());
                if (noLLJL(productDetailsProductVo.getProduct_id()))
                    addLiuLanShangPing(shopPersonalCenterProductListVo);
            }
        }
    }


    public static void addLiuLanShangPing(ShopPersonalCenterProductListVo shopPersonalCenterProductListVo) {
        // Size above 19 means twenty or more entries, so the oldest entry at index 0 is removed
        // before appending; a list kept at twenty stays at twenty.
        if (shopPersonalCenterProductListVos.size() > 19) {
            if (shopPersonalCenterProductListVos != null)
                shopPersonalCenterProductListVos.remove(0);
        }
        shopPersonalCenterProductListVos.add(shopPersonalCenterProductListVo);
        Gson gson = new Gson();
        // The whole list is serialized and replaces whatever LLJL_KEY held before.
        String s = gson.toJson(shopPersonalCenterProductListVos);
        setInfoToShared("LLJL_KEY", s);
    }


    public static void clearLLJL() {
        shopPersonalCenterProductListVos.clear();
        removeInfo("LLJL_KEY");
    }



    public static boolean noLLJL(String product_id) {
        // When no history is stored, every product counts as new and true is returned.
        if (getInfoFromShared("LLJL_KEY") != null) {
            String s = getInfoFromShared("LLJL_KEY");
            Gson gson = new Gson();
            JsonArray jsonArray = new JsonParser().parse(s).getAsJsonArray();
            ShopPersonalCenterProductListVo shopPersonalCenterProductListVo = null;
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each array element is parsed again from its string form and mapped to an entry.
                // The loop stops at the first match.
                shopPersonalCenterProductListVo = gson.fromJson(new JsonParser().parse(jsonArray.get((i)).toString()).getAsJsonObject(), ShopPersonalCenterProductListVo.class);
                // Ids are compared with all spaces removed, so a stored "12 3" matches "123".
                if (shopPersonalCenterProductListVo.getProduct_id().replace(" ", "").equals(product_id.replace(" ", ""))) {
                    return false;
                }
            }
        }
        return true;
    }


}

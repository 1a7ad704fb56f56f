package com.quaviren.dldp.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson 工具
 */
public class GsonUtil {

    /**
     * JSON 数组转 List，如 jsonToList(json, UserAddressVo[].class)。
     * 返回的 List 可增删；json 为空或 "null" 时返回空 List。
     */
    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        T[] array = new Gson().fromJson(json, clazz);
        if (array == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(array));
    }
}

/*
 * Thin helpers over the default EventBus: register and unregister that can be called repeatedly,
 * plain posts of strings, and sticky posts of JsonObject.
 */
package com.quaviren.dldp.utils;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 封装
 */
public class EventBusUtil {

    /** 注册订阅者，已注册的不再重复注册 */
    public static void register(Object subscriber) {
        // Checking first avoids the exception EventBus throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /** 取消注册，未注册的直接忽略 */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** 发送字符串事件，如 "refresh"、"gohome" */
    public static void sendEvent(String event) {
        EventBus.getDefault().post(event);
    }

    /** 发送粘性事件，后注册的订阅者也能收到最近一次 */
    public static void postSticky(JsonObject event) {
        // Sticky events are kept per event class, so each call replaces the JsonObject held before
        // it.
        EventBus.getDefault().postSticky(event);
    }
}

package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq (old com.tencent.mm.sdk package; no registry serves it):
 * a request to WeChat.
 */
public abstract class BaseReq {
}

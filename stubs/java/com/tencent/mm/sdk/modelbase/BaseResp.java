package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseResp (old com.tencent.mm.sdk package; no registry serves it):
 * a reply from WeChat. errCode 0 is success.
 */
public abstract class BaseResp {
    public int errCode;

    /** The kind of request answered (5: pay). */
    public abstract int getType();
}

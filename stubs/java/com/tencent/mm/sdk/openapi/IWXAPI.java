package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's IWXAPI (old com.tencent.mm.sdk package; no registry serves it).
 * WeChat is a sign-in and pay service: not rebuilt here.
 */
public interface IWXAPI {
}

package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's SendAuth (old com.tencent.mm.sdk package; no registry serves it):
 * the sign-in exchange.
 */
public final class SendAuth {

    private SendAuth() {
    }

    /** WeChat's sign-in reply, carrying the code the server trades for the user. */
    public static class Resp extends BaseResp {
        public String code;

        @Override
        public int getType() {
            return 1;
        }
    }
}

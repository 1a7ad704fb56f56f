package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (alipaysdk, not served by any registry).
 * Alipay is a pay service that is not rebuilt here: every payment answers what the real SDK answers
 * when the user backs out of the cashier, resultStatus 6001 ("用户取消"), and never reports paid (9000).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Like the real SDK: call it off the main thread; the map has resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

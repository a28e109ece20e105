// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): payV2 blocks briefly and always
// answers unpaid (resultStatus "6001"); no payment is made and nothing here can answer paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Called off the main thread; returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        SystemClock.sleep(200);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝不可用，未支付");
        return result;
    }
}

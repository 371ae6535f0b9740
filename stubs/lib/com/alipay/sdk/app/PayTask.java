// Stand-in for the Alipay SDK's PayTask (billing): no payment is made. payV2 records the order
// and answers at once with {resultStatus, result, memo}; the status is nextResultStatus, which is
// UNPAID, a status of this stand-in's own, unless test code sets it (it applies to one payment,
// then goes back to UNPAID).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String UNPAID = "unpaid";

    /** resultStatus of the next payment; only tests change it. */
    public static volatile String nextResultStatus = UNPAID;
    /** The last orderInfo given to payV2, for tests. */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            status = nextResultStatus;
            nextResultStatus = UNPAID;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}

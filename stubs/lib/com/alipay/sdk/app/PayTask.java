// Stand-in for the Alipay SDK's PayTask (billing): no payment is made. payV2 records the order
// and answers at once with {resultStatus, result, memo}; the status is nextResultStatus, which is
// "6001" (user cancelled) unless test code sets it (it applies to one payment, then goes back to
// "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String CANCELLED = "6001";

    /** resultStatus of the next payment; only tests change it. */
    public static volatile String nextResultStatus = CANCELLED;
    /** The last orderInfo given to payV2, for tests. */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            status = nextResultStatus;
            nextResultStatus = CANCELLED;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo(status));
        return result;
    }

    private static String memo(String status) {
        switch (status) {
            case "9000":
                return "";
            case "8000":
                return "正在处理中";
            case "4000":
                return "订单支付失败";
            case "6002":
                return "网络连接出错";
            default:
                return "用户中途取消";
        }
    }
}

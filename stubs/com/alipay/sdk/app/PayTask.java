// Stand-in for the Alipay SDK's payment task (not served by the registry): a billing service is
// not rebuilt. No payment is made: payV2 answers resultStatus "6001" (cancelled by the user), which
// callers read as not paid (only "9000" is paid). Only a test's own call to setNextResult may set
// another answer, for the next payV2 alone.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    /**
     * The activity is ignored in this stub, whereas the Alipay SDK's PayTask uses it to show its
     * payment screens.
     */
    public PayTask(Activity activity) {
    }

    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}

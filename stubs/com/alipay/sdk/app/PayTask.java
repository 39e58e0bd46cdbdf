// Stand-in for the Alipay SDK's PayTask (not served): a billing service that never takes a payment.
// There is no Alipay cashier here, so payV2 answers that the order was left unpaid (status 6001,
// the user left the cashier) with an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "no Alipay cashier on this device: order not paid");
        return answer;
    }
}

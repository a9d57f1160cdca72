// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the Alipay result map (resultStatus, result, memo).
package com.fentenix.alpha.pay.channel.alipay;

import java.util.Map;

final class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    PayResult(Map<String, String> raw) {
        if (raw == null) {
            return;
        }
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
        memo = raw.get("memo");
    }

    String getResultStatus() {
        return resultStatus;
    }
}

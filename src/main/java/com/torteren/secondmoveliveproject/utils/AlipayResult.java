/*
 * Copies three keys out of the payment answer map into public fields, and prints them in one line
 * for logs.
 */
package com.torteren.secondmoveliveproject.utils;

import java.util.Map;

/**
 * The answer of an Alipay payment, read from the map that PayTask.payV2 returns. Only resultStatus
 * "9000" means paid; every other status, or none, means not paid.
 */
public class AlipayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AlipayResult(Map<String, String> raw) {
        // A null map leaves all three fields null; a missing key also gives null.
        if (raw == null) {
            return;
        }
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
        memo = raw.get("memo");
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

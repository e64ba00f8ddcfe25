/*
 * Reads the three known keys out of a raw result map into read-only fields; any other keys are
 * ignored.
 */
package com.bravitia.merchant.bean;

import java.util.Map;

/**
 * 支付宝客户端返回的支付结果：resultStatus（"9000" 为成功）、result、memo
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing, so every getter may return
        // null.
        if (rawResult == null) {
            return;
        }
        // Walks every entry and matches keys exactly and case-sensitively; a key that never
        // appears leaves its field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // For example, status "9000" with no memo or result prints
        // resultStatus={9000};memo={null};result={null}, since a null concatenates as the text
        // null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

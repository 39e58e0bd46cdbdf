/*
 * Each constant wraps one numeric response code, read through getCode; the constants carry no
 * other data.
 */
package com.belratec.travelerroute.http;

/**
 * 接口返回码（code 字段）
 */
public enum ResultCode {
    RESULT_OK(200),
    RESULT_TOKEN_INVALIDATION(401),
    RESULT_NO_FREE(402),
    RESULT_NO_BEANS(403),
    RESULT_SERVER_EXCEPTION(500),
    RESULT_APP_EXCEPTION(-1);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

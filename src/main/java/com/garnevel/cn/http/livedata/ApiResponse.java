package com.garnevel.cn.http.livedata;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: {"code": 200, "msg": "...", "data": ...}; code 200 is success.
 */
public class ApiResponse<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

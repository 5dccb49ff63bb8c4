package com.melbemex.ikit.common.http.response;

/**
 * The server's reply: code 200 is success and carries data; any other code comes with msg.
 */
public class Response<T> {
    static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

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

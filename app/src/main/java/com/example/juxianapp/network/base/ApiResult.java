package com.example.juxianapp.network.base;

/**
 * The server's reply envelope: code 1 is success, any other code is a failure whose msg is shown.
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}

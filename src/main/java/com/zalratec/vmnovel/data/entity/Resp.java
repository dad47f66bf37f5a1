/*
 * Generic response envelope with private fields and getters only, so code, message and result stay
 * 0 or null unless set reflectively.
 */
package com.zalratec.vmnovel.data.entity;

/**
 * 接口返回的外壳 {code, message, result}
 */
public class Resp<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}

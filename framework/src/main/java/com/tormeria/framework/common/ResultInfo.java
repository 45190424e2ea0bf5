/*
 * Result bean with a success flag, a message and data. The no-arg constructor and setters let a
 * JSON library fill it.
 */
package com.tormeria.framework.common;

/**
 * 接口返回信息
 */
public class ResultInfo<T> {

    private boolean success;

    private String msg;

    private T data;

    /**
     * With this constructor success stays false and msg and data stay null until set.
     */
    public ResultInfo() {
    }

    public ResultInfo(boolean success, String msg, T data) {
        this.success = success;
        this.msg = msg;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

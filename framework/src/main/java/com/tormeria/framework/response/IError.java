/*
 * Functional interface for error codes, so a constant can be a lambda returning its code.
 */
package com.tormeria.framework.response;

/**
 * 错误码
 */
public interface IError {

    /**
     * 参数校验失败
     */
    IError PARAM_CHECK_FAILD = () -> "1001";

    String getErrCode();
}

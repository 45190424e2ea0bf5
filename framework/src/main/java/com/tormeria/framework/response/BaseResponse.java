/*
 * Response wrapper in which code says success ("1") or failure ("0") and errCode carries a finer
 * error code. The constructor derives errCode from code once, and the static factories are the
 * usual way to build instances. error(IError, msg) then overwrites errCode with the given error's
 * code.
 */
package com.tormeria.framework.response;

/**
 * 统一返回结构，code为"1"表示成功
 */
public class BaseResponse<T> {

    public static final String SUCCESS = "1";

    public static final String FAILURE = "0";

    /**
     * 成功时的errCode为"0"，失败时默认为"2"(005 以 "2" 判断失败)
     */
    public static final String NO_ERROR = "0";

    public static final String ERROR = "2";

    private String code;

    private String msg;

    private String errCode;

    private T data;

    /**
     * The no-arg form leaves code null, so isSuccess is false until setCode is given "1".
     */
    public BaseResponse() {
    }

    public BaseResponse(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        // Code "1" gives errCode "0", and any other code, including null, gives "2".
        this.errCode = SUCCESS.equals(code) ? NO_ERROR : ERROR;
    }

    public static <T> BaseResponse<T> success() {
        return success(null);
    }

    public static <T> BaseResponse<T> success(T data) {
        return new BaseResponse<>(SUCCESS, "成功", data);
    }

    public static <T> BaseResponse<T> error(String msg) {
        return new BaseResponse<>(FAILURE, msg, null);
    }

    public static <T> BaseResponse<T> error(IError error, String msg) {
        // For example, error(IError.PARAM_CHECK_FAILD, "bad") yields code "0", errCode "1001" and
        // msg "bad".
        BaseResponse<T> response = error(msg);
        response.setErrCode(error.getErrCode());
        return response;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    /**
     * errCode is not recomputed here, so changing code afterwards can leave the two fields
     * disagreeing.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

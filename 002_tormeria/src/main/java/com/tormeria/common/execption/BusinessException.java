/*
 * Unchecked exception carrying a string code and a description. Each constructor writes both to
 * the error log as soon as the object is built, so creating one logs it even if it is never
 * thrown.
 */
package com.tormeria.common.execption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 自定义抛出异常
 */
public class BusinessException extends RuntimeException {

    private static final Logger log = LoggerFactory.getLogger(BusinessException.class);

    private String code;

    private String desc;

    public BusinessException(String code, String desc) {

        super();
        this.code = code;
        this.desc = desc;
        log.error("Error info : code:" + code + ",message:" + desc);
    }

    public BusinessException(String desc) {

        super();
        // The one-argument form fills in "500" as the code before logging, so getCode() is never
        // null here.
        this.code = "500";
        this.desc = desc;
        log.error("Error info : code:" + code + ",message:" + desc);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setDesc(final String desc) {
        this.desc = desc;
    }
}

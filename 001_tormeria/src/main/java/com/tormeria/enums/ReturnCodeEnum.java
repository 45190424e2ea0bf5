/*
 * Fixed set of API return codes, each pairing an integer code with a display text, plus a reverse
 * lookup from code to constant. The lookup map is filled once in the static block, which runs
 * after every constant has been created.
 */
package com.tormeria.enums;

import java.util.HashMap;
import java.util.Map;

public enum ReturnCodeEnum implements IBaseEnum{
    /**
     * 接口正常返回
     */
    SUCCEED(200, "成功"),
    FAILURE(201, "失败"),
    /**
     * 接口异常信息返回
     */
    EXCEPTION(202, "服务端异常"),
    /**
     * 未授权异常
     */
    NO_AUTH(401, "接口访问未授权"),
    /**
     * 参数错误
     */
    PARAMETER_ERROR(402, "参数错误"),
    /**
     * 数据未授权
     */
    NO_DATA_PERMISSION(403, "数据访问未授权"),

    /**
     * 安全账户未授权
     */
    NO_SECURITY_PERMISSION(404, "安全账户访问未授权"),

    /**
     * 业务异常
     **/
    BUSINESS_ERROR(700, "业务错误");

    private Integer value;

    private String display;

    private static Map<Integer, ReturnCodeEnum> valueMap = new HashMap<>();

    static {
        for (ReturnCodeEnum e : ReturnCodeEnum.values()) {
            // The codes are all distinct; a repeated code would silently replace the earlier
            // constant in the map.
            valueMap.put(e.value, e);
        }
    }

    ReturnCodeEnum(Integer value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return this.value;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }

    public static ReturnCodeEnum getByValue(Integer value) {
        ReturnCodeEnum result = valueMap.get(value);
        // getByValue(403) gives NO_DATA_PERMISSION, while an unknown code such as 405, or null,
        // throws IllegalArgumentException.
        if(result==null){
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }
}

/*
 * Response object adding an instance ID, an encryption type and an AppInfo on top of BaseResp,
 * with the same fields as NewInstanceInfo.
 */
package com.tormeria.controller.huawei;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL leaves null instanceId or appInfo out of the JSON, but encryptType is a primitive int
 * and is always written, as 0 if unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NewInstanceResp extends BaseResp {
    /**
     * 在线问诊业务系统的实例ID
     */
    private String instanceId;
    /**
     * 加密类型
     */
    private int encryptType;
    /**
     * 返回需要加密的参数信息
     */
    private AppInfo appInfo;

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}

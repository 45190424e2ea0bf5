/*
 * Request body carrying an app code, the administrator's hospital ids and an isAll marker; Lombok
 * @Data generates its accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class HospitalInfoReqVo {
    @ApiModelProperty(value = "appCode")
    private String appCode;
    @ApiModelProperty(value = "该管理员下的所有医院id")
    private List<String> ids;
    @ApiModelProperty(value = "用管理员userId获取医院id，返回-1，表示该节点下所有医院")
    private String isAll;
}

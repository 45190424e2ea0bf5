/*
 * Query body for client configuration, filtering by application code and by configuration type,
 * both strings.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("客户端编码查询")
@Data
public class ClientCodeVo {

    @ApiModelProperty("应用编码")
    private String appCode;

    @ApiModelProperty("配置类型")
    private String type;
}

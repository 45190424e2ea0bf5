/*
 * Swagger-documented query body holding a department id and a service code, with Lombok accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("医生查询")
@Data
public class BaseDTO {

    @ApiModelProperty("科室id")
    private Integer id;

    @ApiModelProperty("服务编码")
    private String code;
}

/*
 * Request naming a hospital by code or id together with an app code, with no validation
 * constraints on any field.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("")
public class OrganIdReq {

    @ApiModelProperty("医院code")
    private String organCode;

    @ApiModelProperty(value = "医院id",example = "661")
    private String organId;

    /**
     * required = true only marks the field in the Swagger docs; this class does not enforce it.
     */
    @ApiModelProperty(value = "appCode",required = true,example = "BYH")
    private String appCode;
}

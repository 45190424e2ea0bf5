/*
 * Hospital lookup result: a hospital id and a name, both strings, with Lombok accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("医院信息")
@Data
public class HospitalInfoResVo {

    @ApiModelProperty("医院id")
    private String hospitalId;

    @ApiModelProperty("医院名称")
    private String hospitalName;
}

/*
 * A doctor's practice hospital as an id and name pair of strings, with Lombok accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("执业医院")
@Data
public class DocPracticeVO {

    @ApiModelProperty("医院id")
    private String organId;

    @ApiModelProperty("医院名称")
    private String organName;
}

/*
 * Case material: a list of uploaded file addresses plus one shared description, with Lombok
 * accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("病例资料")
@Data
public class CaseInformationVo {

    @ApiModelProperty("上传地址")
    private List<String> urls;

    @ApiModelProperty("描述")
    private String description;
}

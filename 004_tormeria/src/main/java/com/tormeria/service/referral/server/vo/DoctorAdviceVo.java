/*
 * Doctor's advice material: uploaded file addresses plus a description, the same shape as the case
 * material holder.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("医嘱信息")
@Data
public class DoctorAdviceVo {

    @ApiModelProperty("上传地址")
    private List<String> urls;

    @ApiModelProperty("描述")
    private String description;
}

/*
 * One imaging file entry: a display name and an address, with Lombok accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("影像(DICOM)资料")
@Data
public class DcomVo {

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("地址")
    private String url;
}

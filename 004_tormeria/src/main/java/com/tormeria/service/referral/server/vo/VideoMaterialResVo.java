/*
 * Imaging material: a list of addresses held under the singular name url, plus one description.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("影像资料")
@Data
public class VideoMaterialResVo {

    @ApiModelProperty("地址")
    private List<String> url;

    @ApiModelProperty("描述")
    private String description;
}

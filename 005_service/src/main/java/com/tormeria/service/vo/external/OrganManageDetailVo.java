/*
 * Hospital detail bean; Lombok @Data generates its accessors, equals and hashCode. organId is text
 * while the related id is an Integer.
 */
package com.tormeria.service.vo.external;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医院详情
 */
@Data
public class OrganManageDetailVo {

    @ApiModelProperty("医院id")
    private String organId;

    @ApiModelProperty("医院名称")
    private String organName;

    @ApiModelProperty("医院地址")
    private String organAddress;

    @ApiModelProperty("关联的医院id")
    private Integer id;

    @ApiModelProperty("关联的医院地址")
    private String address;

    @ApiModelProperty("关联的AppCode")
    private String appCode;
}

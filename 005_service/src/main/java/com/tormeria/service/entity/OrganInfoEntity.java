/*
 * A hospital opened on a platform, tied to its initialize data by initializeId.
 * InitializeServiceImpl finds the platform domain from appCode plus type, the environment code,
 * before calling the platform.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 医院信息(organ_info)
 */
@Data
public class OrganInfoEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("初始化数据id")
    private Long initializeId;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("医院名称")
    private String organName;

    @ApiModelProperty("AppCode")
    private String appCode;

    @ApiModelProperty("管理端账号id")
    private String accountId;

    @ApiModelProperty("所属环境")
    private Integer type;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

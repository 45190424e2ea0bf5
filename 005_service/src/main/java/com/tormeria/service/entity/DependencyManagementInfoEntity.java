/*
 * Records one dependency between services. parentId is the service that depends and fileId the
 * service depended on, both service ids. tagsNumber pins the required version.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 依赖管理信息(dependency_management_info)
 */
@Data
public class DependencyManagementInfoEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("依赖方服务id")
    private Long parentId;

    @ApiModelProperty("被依赖服务id")
    private Long fileId;

    @ApiModelProperty("被依赖的版本号")
    private String tagsNumber;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

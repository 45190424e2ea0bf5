/*
 * Rows returned by getListDependencyManagement, where parentId is the service whose dependencies
 * were asked for.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务依赖
 */
@Data
public class IterationVersionHistoryVO {

    @ApiModelProperty("依赖id")
    private Long id;

    @ApiModelProperty("依赖方服务id")
    private Long parentId;

    @ApiModelProperty("被依赖服务id")
    private Long fileId;

    @ApiModelProperty("被依赖服务名称")
    private String serviceName;

    @ApiModelProperty("被依赖服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("被依赖的版本号")
    private String tagsNumber;
}

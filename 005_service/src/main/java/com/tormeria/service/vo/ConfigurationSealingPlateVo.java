/*
 * Describes a service template: the service's id, its project and service names, its Chinese name
 * and the configuration-file profile it uses.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务模板
 */
@Data
public class ConfigurationSealingPlateVo {

    @ApiModelProperty("服务id")
    private Long id;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("配置文件版本")
    private String profile;
}

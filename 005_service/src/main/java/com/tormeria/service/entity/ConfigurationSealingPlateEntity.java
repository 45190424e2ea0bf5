/*
 * Links a template configuration to a service through fileId, a ConfigurationFileEntity id, and
 * records the config profile version it uses. @Data supplies the accessors.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 模板信息配置(configuration_sealing_plate)
 */
@Data
public class ConfigurationSealingPlateEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("配置文件版本")
    private String profile;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

/*
 * Describes one buildable service: where its source lives, how it is built and put in a container
 * for test or production, and which ports it maps. @Data supplies the accessors.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 节点服务文件配置(configuration_file)
 */
@Data
public class ConfigurationFileEntity {

    @ApiModelProperty("id")
    private Long id;

    /**
     * projectName also serves as the Jenkins job name and as the stem of the node config file name
     * that GitLabFileServiceImpl creates.
     */
    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("服务名称(dockerfile配置名称)")
    private String serviceName;

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("git地址")
    private String gitAddress;

    @ApiModelProperty("端口映射")
    private String port;

    @ApiModelProperty("打包命令_测试")
    private String buildConfigurationTest;

    @ApiModelProperty("打包命令_生产")
    private String buildConfigurationPro;

    @ApiModelProperty("dockerfile_测试(前端为部署环境)")
    private String dockerFileTest;

    @ApiModelProperty("dockerfile_生产(前端为部署环境)")
    private String dockerFilePro;

    /**
     * status holds the environment code 1 to 4 used by NodeEnum and DomainEnum, or 10 for
     * front-end services. For front-end services the dockerfile fields hold a deployment
     * environment instead.
     */
    @ApiModelProperty("云端测试1 节点测试2 云端生产3 节点生产4 前端10")
    private Integer status;

    @ApiModelProperty("专属的节点或平台id")
    private Integer type;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

/*
 * Bundles the fields that describe one service's version and deployment target as a Lombok data
 * class, where @Data generates getters, setters, equals, hashCode and toString over every field.
 * Swagger annotations describe most of the fields in the API docs.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ServiceVersioningDTO {

    /**
     * 服务中文名称
     */
    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    /**
     * 项目名称
     */
    @ApiModelProperty("项目名称")
    private String projectName;

    /**
     * 项目服务器部署IP
     */
    @ApiModelProperty("项目服务器部署IP")
    private String serverIp;

    /**
     * 版本号
     */
    @ApiModelProperty("版本号")
    private String tagsNumber;

    /**
     * git地址
     */
    @ApiModelProperty("git地址")
    private String gitAddress;

    /**
     * dockerfile配置名称
     */
    @ApiModelProperty("dockerfile配置名称")
    private String serviceName;

    /**
     * 端口号
     */
    @ApiModelProperty("端口号")
    private String port;

    /**
     * 云端测试1 , 节点测试 2, 云端生产3, 节点生产4
     */
    @ApiModelProperty("云端测试1 , 节点测试 2, 云端生产3, 节点生产4")
    private Integer status;

    /**
     * 节点id
     */
    @ApiModelProperty("节点id")
    private Long nodeId;

    /**
     * 平台id
     */
    @ApiModelProperty("平台id")
    private Long platformId;

    /**
     * 服务id
     */
    @ApiModelProperty("服务id")
    private Long fileId;

    /**
     * Unlike the fields above, jobServerId and type carry no Swagger description, so the API docs
     * list them without text.
     */
    private Long jobServerId;

    private Integer type;
}

/*
 * Holds one service deployment record for search results as a Lombok data class whose generated
 * getters, setters, equals, hashCode and toString cover every field, with Swagger annotations
 * describing the fields in the API docs. The searchVOS field nests records of the same type, so
 * results can form a tree.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class SearchVO{

    /**
     * Both timestamps lack a Swagger description, so the API docs list them without text.
     */
    private Date createTime;

    private Date updateTime;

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
     * file配置名称
     */
    @ApiModelProperty("file配置名称")
    private String serviceName;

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
     * 部署服务所在IPid
     */
    @ApiModelProperty("部署服务所在IPid")
    private Long jobServerId;

    /**
     * 服务部署状态0未部署,1已部署
     */
    @ApiModelProperty("服务部署状态0未部署,1已部署")
    private Integer status;

    /**
     * 节点id
     */
    @ApiModelProperty("节点id")
    private Long nodeId;

    /**
     * 配置文件版本
     */
    @ApiModelProperty("配置文件版本")
    private String profile;

    /**
     * 服务id
     */
    @ApiModelProperty("服务id")
    private Long fileId;

    /**
     * 端口号
     */
    @ApiModelProperty("端口号")
    private String port;

    /**
     * git地址
     */
    @ApiModelProperty("git地址")
    private String gitAddress;
    /**
     * 部署服务统计
     */
    @ApiModelProperty("部署服务统计")
    private Integer count;

    /**
     * 所属环境
     */
    @ApiModelProperty("所属环境")
    private String belongs;

    /**
     * Nested child records of this same type; null until a caller sets it, as no initializer is
     * given.
     */
    @ApiModelProperty("节点服务")
    private List<SearchVO> searchVOS;

    /**
     * 服务封板
     */
    @ApiModelProperty("服务封板")
    private String sealingPlate;
}

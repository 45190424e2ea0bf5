/*
 * Holds build and deployment settings for one service as plain string fields, most described for
 * Swagger; Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ConfigXmlVo {

    @ApiModelProperty("git地址")
    private String gitAddress;

    @ApiModelProperty("build配置")
    private String buildConfiguration;

    @ApiModelProperty("服务器IP")
    private String serverIp;

    @ApiModelProperty("dockerfile配置")
    private String dockerFile;

    private String extraHosts;
    
    @ApiModelProperty("配置文件版本")
    private String profile;
    
    @ApiModelProperty("配置文件分支")
    private String label;
    
    @ApiModelProperty("端口")
    private String port;

    @ApiModelProperty("服务名称")
    private String projectName;

    private String serviceName;

    /**
     * Starts as the literal text ${POM_VERSION}. Java does not expand it, so it stays that text
     * unless a setter replaces it.
     */
    private String pomVersion = "${POM_VERSION}";

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("平台code")
    private String platformCode;

    private String location;
}

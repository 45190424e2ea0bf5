/*
 * Request body for saving an application. Its constraints flag a blank name, node code or port,
 * and a null IP type or prefix flag.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SaveAppInfoRequestVo {

    @ApiModelProperty("应用名称")
    @NotBlank(message = "应用名称不能为空")
    private String applicationName;

    @ApiModelProperty("节点名称")
    @NotBlank(message = "节点名称不能为空")
    private String appCode;

    @ApiModelProperty("内网IP")
    private String intranetIp;

    @ApiModelProperty("外网IP")
    private String extranetIp;

    /**
     * The port is held as a string, so NotBlank checks only that it is present, not that it is
     * numeric.
     */
    @ApiModelProperty("应用端口号")
    @NotBlank(message = "应用端口号不能为空")
    private String appPort;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("域名")
    private String domainName;

    @ApiModelProperty("1代表使用内网，2代表使用外网")
    @NotNull(message = "IP类型不能为空")
    private Integer ipType;

    @NotNull(message = "是否需要前缀不能为空")
    private Integer needPrefix;

    @ApiModelProperty("所属环境")
    private Integer belongs;
}

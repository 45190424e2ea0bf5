/*
 * Groups three template texts as plain strings in a Lombok data class, each field described for
 * the API docs through Swagger.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TemplateVo {
    /**
     * eureka模板
     */
    @ApiModelProperty("eureka模板")
    private String eurekaXml;

    /**
     * onfig模板
     */
    @ApiModelProperty("onfig模板")
    private String configServiceXml;

    /**
     * 其他服务模板
     */
    @ApiModelProperty("其他服务模板")
    private String requestHisXml;
}

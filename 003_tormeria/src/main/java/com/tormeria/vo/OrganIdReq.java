/*
 * Plain request object for an organization's id, code and department type, with accessors
 * generated by Lombok @Data.
 */
package com.tormeria.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class OrganIdReq {
    @ApiModelProperty(value = "医院id")
    private String organId;

    @ApiModelProperty(value = "科室类型")
    private Integer deptType;

    @ApiModelProperty(value = "机构code")
    private String organCode;

}

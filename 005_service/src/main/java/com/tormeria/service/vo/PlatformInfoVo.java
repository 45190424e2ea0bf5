/*
 * Adds an activation flag and a platform type id to the platform info entity.
 */
package com.tormeria.service.vo;

import com.tormeria.service.entity.PlatformInfoEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores the inherited entity fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PlatformInfoVo  extends PlatformInfoEntity {

    @ApiModelProperty("是否激活平台")
    private Integer activation;

    @ApiModelProperty("平台id")
    private Long platformTypeId;

}

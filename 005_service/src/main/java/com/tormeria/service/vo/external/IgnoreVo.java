/*
 * Holds one gateway whitelist entry, which is its id and the whitelisted address.
 */
package com.tormeria.service.vo.external;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 网关白名单
 */
@Data
public class IgnoreVo {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("白名单地址")
    private String name;
}

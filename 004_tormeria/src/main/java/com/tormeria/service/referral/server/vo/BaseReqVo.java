/*
 * Generic paging request carrying a page number, a page size and a typed query payload; fields
 * left out of the request stay null.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("分页查询请求")
@Data
public class BaseReqVo<T> {

    @ApiModelProperty("当前页")
    private Integer currentPage;

    @ApiModelProperty("每页条数")
    private Integer pageSize;

    @ApiModelProperty("查询条件")
    private T queryData;
}

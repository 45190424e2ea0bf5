/*
 * A row of the account table. @Data generates the getters, setters, equals, hashCode and toString,
 * and ApiModelProperty only labels the fields in the API docs.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 服务账号(account)
 */
@Data
public class AccountEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("账号名称")
    private String name;

    @ApiModelProperty("密码")
    private String password;

    @ApiModelProperty("账号类型")
    private Integer type;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * AccountServiceImpl.add overwrites this with STATUS_VALID on insert.
     */
    @ApiModelProperty("状态 0删除 1正常")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

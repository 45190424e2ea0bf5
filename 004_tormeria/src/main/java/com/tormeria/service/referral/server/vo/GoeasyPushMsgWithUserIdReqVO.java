/*
 * Push request addressed to one user id, tagged with a business code and carrying the message body
 * as text.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("GoEasy推送")
@Data
public class GoeasyPushMsgWithUserIdReqVO {

    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("业务编码")
    private String busiCode;

    @ApiModelProperty("内容")
    private String body;
}

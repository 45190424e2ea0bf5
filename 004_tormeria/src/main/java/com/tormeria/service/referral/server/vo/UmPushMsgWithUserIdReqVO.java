/*
 * Push request for one user, carrying a client code, device tokens, a title, text and a business
 * code.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Map;

@ApiModel("友盟推送")
@Data
public class UmPushMsgWithUserIdReqVO {

    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("应用编码")
    private String clientCode;

    @ApiModelProperty("设备号")
    private String deviceTokens;

    @ApiModelProperty("标题")
    private String title;

    @ApiModelProperty("内容")
    private String text;

    @ApiModelProperty("业务编码")
    private String busiCode;

    /**
     * Extra string key-value pairs sent along with the message; null when the caller sets none.
     */
    @ApiModelProperty("附加参数")
    private Map<String, String> extra;
}

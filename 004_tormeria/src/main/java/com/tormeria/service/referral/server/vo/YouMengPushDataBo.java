/*
 * Holds the data for one push notification addressed by doctorId and userType, with title, body,
 * optional extras, a custom string and a playAction switch. None of its fields carry validation
 * annotations, so nothing here enforces the fields marked required.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Map;

@Data
@ApiModel("YouMeng推送Bo")
public class YouMengPushDataBo {

	/**
	 * 【必填】IOS和android设备通知的主体内容
	 */
	@ApiModelProperty("【必填】例：这是内容正文")
	private String body;

	/**
	 * 【必填】业务编码，也可理解为业务作用
	 */
	@ApiModelProperty("【必填】例：dz_authcode")
	private String busiCode;

	/**
	 * 【选填】此条消息应在各自业务方展现自定义风格
	 */
	@ApiModelProperty("选填】业务方展现自定义风格")
	private String busiStyle;

	/**
	 * 【可选】任意字符串，具体作用由业务后台与客户端商定
	 */
	@ApiModelProperty("【可选】例：任何类型的字符串，具体作用需业务后台与客户端商议拟定")
	private String custom;
	/**
	 * 【选填】建议填写，一段描述文字
	 */
	@ApiModelProperty("【选填】例：这是一段描述文字")
	private String description;
	/**
	 * 【必填】公共字段，用于标示用户的ID
	 */
	@ApiModelProperty("【必填】例：云上用户系统的账户唯一识别码")
	private String doctorId;

	/**
	 * 【自定义参数】:Map<String, String> key-value数据结构
	 */
	@ApiModelProperty("【可选】例：Map类型")
	private Map<String, String> extra;
	/**
	 * 【选填】0=震动关闭/闪灯关闭/声音关闭,默认=1,不填或其它值则都默认开启
	 */
	@ApiModelProperty("【选填】0=震动关闭/闪灯关闭/声音关闭,默认=1,不填或其它值则都默认开启")
	private String playAction;
	/**
	 * 【选填】IOS和android设备的通知副标题
	 */
	@ApiModelProperty("【选填】例：这是副标题")
	private String subTitle;
	/**
	 * 【必填】公共字段，IOS和android设备的通知标题
	 */
	@ApiModelProperty("【必填】例：这是标题")
	private String title;
	/**
	 * 【必填】用户类型：0=患者 1=医生
	 */
	@ApiModelProperty("【必填】例：0=患者  1=医生 ")
	private Integer userType;

	/**
	 * Set to a fixed app code at construction; the generated setter can replace it, and it has no
	 * Swagger description.
	 */
	private String umAppCode = "hytys";
}

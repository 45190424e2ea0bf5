/*
 * Groups the upload URLs and a description of one set of imaging material with a list of DcomVo
 * entries; Lombok supplies accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("影像资料")
@Data
public class VideoMaterialVo {

	/**
	 * 上传地址
	 * */
    @ApiModelProperty(value="上传地址")
	private List<String> urls;
	/**
	 * 影像资料描述
	 * */
    @ApiModelProperty(value="影像资料描述")
	private String description;
    
    /**
     * Has no Swagger metadata, unlike the other fields.
     */
    private List<DcomVo> dcomVoList;
	
}

/*
 * MyBatis-Plus entity for table referral_picture_info. One row holds the pictures of one material
 * type for a referral order. Lombok @Data generates the accessors.
 */
package com.tormeria.service.referral.common.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 转诊单图片信息表实体
 */
@Data
@ApiModel("转诊单图片信息表实体")
@TableName(value = "referral_picture_info")
public class ReferralPictureInfoEntity {

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, and MyBatis-Plus sets it on the
     * entity after insert.
     */
    @ApiModelProperty(value = "图片信息id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
    @ApiModelProperty(value = "转诊订单号")
    private String orderSeq;
    /**
     * Several pictures share one string, so readers split on commas, for example "a.jpg,b.jpg"
     * gives two addresses.
     */
    @ApiModelProperty(value = "图片地址，多个以逗号分隔")
    private String url;
    /**
     * Codes 1 to 6 as listed, kept as an Integer.
     */
    @ApiModelProperty(value = "资料类型 1医嘱 2病例信息 3化验资料 4手术记录 5康复计划 6影像资料")
    private Integer itemTypeCode;
    @ApiModelProperty(value = "描述")
    private String description;
    @ApiModelProperty(value = "状态")
    private Integer status;
}

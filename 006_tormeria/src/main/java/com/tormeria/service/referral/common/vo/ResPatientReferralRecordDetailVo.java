/*
 * Bundles a referral order entity and its picture entities into one response for the patient app's
 * referral detail view; Lombok @Data supplies the accessors.
 */
package com.tormeria.service.referral.common.vo;

import com.tormeria.service.referral.common.model.ReferralOrderEntity;
import com.tormeria.service.referral.common.model.ReferralPictureInfoEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description 查询患者app端转诊订单详情
 **/
@Data
@ApiModel(value = "查询患者app端转诊订单详情")
public class ResPatientReferralRecordDetailVo {
    /**
     * Has no initialiser, so it is null until set and callers should check it before iterating.
     */
    @ApiModelProperty(value = "转诊图片详情")
    private List<ReferralPictureInfoEntity> referralPictureInfoEntityList;

    @ApiModelProperty(value = "转诊订单详情")
    private ReferralOrderEntity referralOrderEntity;

}

/*
 * Response for one referral record's detail, grouping a list of case entries, a single referral
 * info object and the list of referral history entries.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description: 管理端转诊记录详情返回对象
 */
@Data
@ApiModel("管理端转诊记录详情返回对象")
public class MgrReferralRecordDetailResVo {
    @ApiModelProperty("病例信息")
    private List<MgrReferralCaseInfoResVo> mgrReferralCaseInfoResVoList;
    @ApiModelProperty("转诊信息")
    private MgrReferralInfoResVo mgrReferralInfoResVo;
    /**
     * Despite the singular name, this holds a list; Lombok names its getter and setter after the
     * field as written.
     */
    @ApiModelProperty("转诊记录")
    private List<MgrReferralNoteResVo> mgrReferralNoteResVo;
}

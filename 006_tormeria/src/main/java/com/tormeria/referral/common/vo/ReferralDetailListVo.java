/*
 * Groups one ReferralDetailVo with lists of ReferralCurtVo and PatientCaseVo entries. Lombok
 * supplies the accessors, and both lists stay null until they are set.
 */
package com.tormeria.referral.common.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@Data
@ApiModel
public class ReferralDetailListVo {

    private ReferralDetailVo referralDetailVo;
    private List<ReferralCurtVo> referralCurtVos;
    private List<PatientCaseVo> patientCaseVos;
}

/*
 * Flat view of one referral's details, grouped into the sending side, the receiving side, status,
 * and patient basics. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.tormeria.referral.common.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel(description = "双向就诊详情转诊信息")
@Data
public class ReferralDetailVo {

    //转出

    private String hospitalName;

    private String deptDetailName;

    private String doctorName;

    //转入

    private String receiveDate;

    private String receiveDeptDetailName;

    private String receiveDoctorName;

    //状态
    private String type;

    private String state;

    //基础信息

    private String patientName;

    /**
     * Gender and age are boxed Integers, so either can be null when not set.
     */
    private Integer patientGender;

    private Integer patientAge;

    private String patientPhone;

    private String patientCardNo;

    private String primaryDiagno;

    private String referralPurpose;

    private String reason;

}

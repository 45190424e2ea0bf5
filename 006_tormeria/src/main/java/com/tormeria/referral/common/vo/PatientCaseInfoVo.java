/*
 * Carries a patient's case record to API clients. It holds the department at two levels and the
 * doctor, each as an id plus a name, a visit date as a string, and the clinical text sections,
 * from initial diagnosis through medication history, along with case images. Lombok @Data
 * generates the accessors, equals, hashCode and toString from all these fields.
 */
package com.tormeria.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * = （PatientCaseInfoVo，患者病例VO对象）
 *
 */
@ApiModel(value = "PatientCaseInfoVo", description = "患者病例")
@Data
public class PatientCaseInfoVo {

    private Long id;

    private Long deptCommonId;

    private String deptCommonName;

    private Long deptDetailId;

    private String deptDetailName;

    private Long doctorId;

    private String doctorName;

    /**
     * This is a plain String, so no date format or range is checked here.
     */
    private String manualDate;
    /**
     * 初步诊断
     */
    @ApiModelProperty(name = "primaryDiagno", value = "初步诊断")
    private String primaryDiagno;
    /**
     * 主诉
     */
    @ApiModelProperty(name = "mainSuit", value = "主诉")
    private String mainSuit;
    /**
     * 现病史
     */
    @ApiModelProperty(name = "presentHistory", value = "现病史")
    private String presentHistory;

    /**
     * 既往史
     */
    @ApiModelProperty(name = "pastHistory", value = "既往史")
    private String pastHistory;

    /**
     * 家族病史
     */
    @ApiModelProperty(name = "familyHistory", value = "家族病史")
    private String familyHistory;

    /**
     * 用药史
     */
    @ApiModelProperty(name = "medicationHistory", value = "用药史")
    private String medicationHistory;

    /**
     * 病例图片
     */
    @ApiModelProperty(name = "normalImages", value = "病例图片")
    private String normalImages;
}

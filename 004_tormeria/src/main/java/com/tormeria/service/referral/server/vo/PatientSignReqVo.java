/*
 * Carries a doctor-side request to record a patient's signature on the record given by id. Lombok
 * generates the accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 医生端（app和web公用）患者签署vo
 */
@ApiModel("医生端（app和web公用）患者签署vo")
@Data
public class PatientSignReqVo {

    /**
     * Only id has a validation constraint, so the relationship, signature type and URL may all
     * arrive null.
     */
    @NotNull(message = "主键id不为空")
    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("签署人与患者关系")
    private Integer signatorRelationship;

    @ApiModelProperty("患者的签名类型：1.电子签名 2.图片签名")
    private Integer patientSignatureType;

    @ApiModelProperty("患者签名图片url")
    private String patientSignatureUrl;


}

/*
 * Patient signature update for one order. A type code chooses between the electronic and picture
 * signature fields, and a code records the signer's relation to the patient.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("患者签名")
@Data
public class UpdatePatientSignatureReqVo {

    @ApiModelProperty("转诊单id(加密)")
    private Long id;

    @ApiModelProperty("患者签名类型 1电子签名 2图片签名")
    private Integer patientSignatureType;

    @ApiModelProperty("患者电子签名")
    private String patientElectronicSignature;

    @ApiModelProperty("患者图片签名")
    private String patientPictureSignature;

    @ApiModelProperty("签字人与患者关系")
    private Integer signatorRelationship;
}

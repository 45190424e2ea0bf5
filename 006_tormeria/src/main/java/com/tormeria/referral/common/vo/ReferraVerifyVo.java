/*
 * Carries a receiving hospital's review decision on a referral: the chosen first- and second-level
 * departments by id and name, the receiving doctor, a status code and a reason. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString. The Swagger annotations describe
 * each field in the generated API documentation.
 */
package com.tormeria.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "ReferraVerifyVo", description = "接收医院审核")
@Data
public class ReferraVerifyVo {

    @ApiModelProperty(name = "id", value = "主键")
    private Long id;
    @ApiModelProperty(name = "receiveDeptCommonId", value = "接收一级科室id")
    private Long receiveDeptCommonId;
    @ApiModelProperty(name = "receiveDeptDetailId", value = "接收医院二级科室id")
    private Long receiveDeptDetailId;
    @ApiModelProperty(name = "receiveDeptCommonName", value = "接受医院一级科室名称")
    private String receiveDeptCommonName;
    @ApiModelProperty(name = "receiveDeptDetailName", value = "接收医院二级科室名称")
    private String receiveDeptDetailName;
    @ApiModelProperty(name = "receiveDoctorId", value = "接收医生id")
    private Long receiveDoctorId;
    @ApiModelProperty(name = "receiveDoctorName", value = "接收医生姓名")
    private String receiveDoctorName;
    /**
     * This is a boxed Integer, so a state that was never set stays null rather than 0. Nothing in
     * this class limits it to the three listed codes.
     */
    @ApiModelProperty(name = "state", value = "状态：10待审核，20已审核，30已拒绝")
    private Integer state;
    @ApiModelProperty(name = "reason", value = "拒绝原因")
    private String reason;
}

/*
 * Export request naming a single order id, a list of order ids and a receiving hospital name; the
 * ids are Long values.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("导出参数")
@Data
public class ExportParamVo {

    @ApiModelProperty("转诊单id(加密)")
    private Long id;

    @ApiModelProperty("转诊单id列表(加密)")
    private List<Long> idList;

    @ApiModelProperty("接收医院名称")
    private String receiveHospitalName;
}

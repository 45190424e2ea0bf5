/*
 * Holds one row of a doctor or department ranking: names and ids, order counts, rates and average
 * receive time, with dataType marking which kind of row it is. Chained Lombok setters return the
 * same object, so a row can be filled in one expression.
 */
package com.tormeria.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * @description: 医生|科室接诊量排行
 */
@Data
@Accessors(chain = true)
public class DocDeptDateRankingVO implements Serializable {

    /**
     * Fixed stream version: Java serialization treats rows written with the same value as
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 科室名称
     */
    @ApiModelProperty("科室名称")
    private String deptName;

    /**
     * 医生名称
     */
    @ApiModelProperty("医生名称")
    private String docName;

    /**
     * 排序类型 1:正序 2:倒序
     */
    @ApiModelProperty("排序类型 1:正序 2:倒序")
    private String sortType;

    /**
     * 接单量
     */
    @ApiModelProperty("接单量")
    private Integer ordersReceived;

    /**
     * 接单率
     */
    @ApiModelProperty("接单率")
    private Double ordersReceivedRate;

    /**
     * 完成率
     */
    @ApiModelProperty("完成率")
    private Double completionRate;

    /**
     * 平均接诊时长
     */
    @ApiModelProperty("平均接诊时长")
    private Integer avgReceiveTime;

    /**
     * 1:医生数据排行  2:科室接诊量排行
     */
    @ApiModelProperty("1:医生数据排行  2:科室接诊量排行")
    private Integer dataType;

    /**
     * 科室Id
     */
    @ApiModelProperty("科室Id")
    private String deptId;

    /**
     * 医院id
     */
    private String hospitalId;

    /**
     * 新增订单数量
     */
    @ApiModelProperty("新增订单数量")
    private Integer newOrderCount;

}

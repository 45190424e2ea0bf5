/*
 * Plain request object holding an app code plus optional time-range, status, department, doctor,
 * sort and chart-granularity filters; Lombok @Data generates accessors, equals, hashCode and
 * toString, and only appCode carries a validation constraint.
 */
package com.tormeria.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class OrderListForCountReqVo {
    /**
     * 应用code
     */
    @NotBlank(message = "AppCode不能为空")
    private String appCode;

    private String hospitalId;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    @ApiModelProperty("不传")
    private List<Integer> statusList;

    /**
     * Unlike the later code fields, this one is an Integer, and it stays null when omitted.
     */
    @ApiModelProperty("2:在线咨询 3:在线复诊")
    private Integer servType;

    @ApiModelProperty("用于下载")
    private String userId;

    @ApiModelProperty("科室Id")
    private String deptId;

    @ApiModelProperty("医生姓名")
    private String docName;

    /**
     * The sort, granularity and date-type codes are Strings, so callers must compare against "1",
     * "2" or "3" rather than numbers.
     */
    @ApiModelProperty("排序类型 1:正序 2:倒序")
    private String sortType;

    @ApiModelProperty("接单量")
    private String ordersReceived;

    @ApiModelProperty("完成率")
    private String completionRate;

    @ApiModelProperty("平均接诊时长")
    private String avgReceiveTime;

    @ApiModelProperty("echars数据类型 1:日粒度 2:周粒度 3:月粒度")
    private String timeType;

    @ApiModelProperty("筛选时间类型 1:订单下单日期  2:订单结束日期")
    private String dateType;

    @ApiModelProperty("新增订单量")
    private String newOrderCount;

    @ApiModelProperty("接单率")
    private String ordersReceivedRate;
}

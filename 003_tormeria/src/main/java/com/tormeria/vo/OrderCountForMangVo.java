/*
 * Order statistics row holding hospital, department and doctor fields, a status, a time range, a
 * seconds count and two test markers. The status and seconds count are boxed, so they may be null.
 */
package com.tormeria.vo;

import lombok.Data;

/**
 * 订单统计行：医院、科室、医生、状态与接诊时间
 */
@Data
public class OrderCountForMangVo {
    private String hospitalId;
    private String deptId;
    private String deptName;
    private String doctorName;
    private Integer status;
    private String startTime;
    private String endTime;
    private Integer secondsCount;
    private String testOrder;
    private String testPatient;
}

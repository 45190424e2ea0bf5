/*
 * Holds one department's descriptive fields and x-prefixed record metadata as a plain data holder.
 * Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.tormeria.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

@Data
public class DepartmentVO {
    /**
     * 有效状态 (包含1,2)
     */
    public static final String EFFECTIVE_STATUS = "1,2";

    private String deptName;//名称
    private String EnglishName;//英文名称
    private String deptCode;
    private String organId;
    private Integer status;
    private Integer doctorCount;
    private Integer stdFirstDeptId;//标准一级科室
    private Integer stdSecondDeptId;//标准一级子科室
    private Integer isPopular;//是否热门科室
    private String  description;//科室介绍
    private Integer isInhos;//是否住院科室
    private String  label;//科室标签
    private Long    seq;

    private String xId;
    /**
     * Jackson writes and reads these dates as text in the yyyy-MM-dd HH:mm:ss pattern instead of
     * as epoch milliseconds.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date xCreateTime;
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date xUpdateTime;
    private Long xVersion;
    private String xRemark;
}

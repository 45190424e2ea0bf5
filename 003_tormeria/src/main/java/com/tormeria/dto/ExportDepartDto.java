/*
 * Describes one department row for an Easypoi Excel export. Each String field becomes a column
 * whose header text comes from name, whose position comes from orderNum and whose width is 20, so
 * counts and rates are written exactly as the strings supplied.
 */
package com.tormeria.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

/**
 * 导出科室
 */
@Data
public class ExportDepartDto {

    /**
     * orderNum values 0 through 6 set the columns left to right, so an added column needs its own
     * orderNum to take a distinct place.
     */
    @Excel(name = "科室名称", orderNum = "0", width = 20)
    private String deptName;

    /**
     * 接诊量
     */
    @Excel(name = "科室接诊量", orderNum = "1", width = 20)
    private String receiving;

    /**
     * 下单量
     */
    @Excel(name = "科室接诊下单量", orderNum = "2", width = 20)
    private String place;
    /**
     * 接单率
     */
    @Excel(name = "科室接单率", orderNum = "3", width = 20)
    private String value;

    /**
     * 未接诊量
     */
    @Excel(name = "科室未接诊量", orderNum = "4", width = 20)
    private String notReceiving;
    /***
     * 未接诊下单量
     */
    @Excel(name = "科室未接诊下单量", orderNum = "5", width = 20)
    private String notPlace;
    /**
     * 未接单率
     */
    @Excel(name = "科室未接单率", orderNum = "6", width = 20)
    private String notValue;
}

/*
 * Row model for exporting referral records to a spreadsheet with EasyPOI: each annotated field
 * becomes a column headed by its name and placed by orderNum, and Lombok @Data supplies the
 * accessors.
 */
package com.tormeria.service.referral.server.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

@Data
public class MgrReferralExcel {


    @Excel(name="患者", orderNum = "0")
    private String patient;

    @Excel(name="转入机构", orderNum = "1")
    private String receiveHospitalName;

    @Excel(name="转入科室", orderNum = "2")
    private String receiveDepartmentName;

    @Excel(name="接诊医生", orderNum = "3")
    private String receiveDoctorName;

    @Excel(name="转出机构", orderNum = "4")
    private String launchHospitalName;

    @Excel(name="转出科室", orderNum = "4")
    private String launchDepartmentName;

    @Excel(name="转诊医生", orderNum = "5")
    private String launchDoctorName;

    /**
     * Held as a String, so the time is written exactly as given, with no date formatting applied.
     */
    @Excel(name="转诊时间", orderNum = "6")
    private String referralTime;

    /**
     * The replace pairs turn a stored code into the label before its underscore, so a value of 2
     * exports as the text paired with "_2".
     */
    @Excel(name="转诊形式", orderNum = "7", replace = {"上转_1","下转_2"})
    private Integer referralType;

    @Excel(name="转诊项目", orderNum = "8", replace = {"住院_1", "门诊_2", "检查_3"})
    private Integer referralProject;

    @Excel(name="费用类别", orderNum = "9", replace = {"医疗保险_1", "公费医疗_2", "新农合_3", "自费_4", "其他_5"})
    private Integer feeType;

    @Excel(name="订单状态", orderNum = "10", replace = {"待签署_1", "待审核_2", "待接诊_3", "待分配_4", "已接诊_5", "已取消_6", "已拒绝_7","审核未通过_8"})
    private Integer referralStatus;

}

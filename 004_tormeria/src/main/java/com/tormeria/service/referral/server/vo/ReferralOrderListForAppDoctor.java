/*
 * Holds the filters for listing referral orders in the doctor app: the logged-in doctor's hospital
 * and id, one fuzzy text term, and list-valued sort, type and status codes.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 转诊单列表查询（app对应医生端）
 */
@Data
public class ReferralOrderListForAppDoctor {
    @ApiModelProperty(value = "登录医生所在医院的编号")
    private String hospitalId;
    @ApiModelProperty(value = "登录医生id")
    private String doctorId;
    @ApiModelProperty(value = "模糊查询条件：病人名称、医生名称、医院名称")
    private String patientNameOrdoctorNameOrHospitalName;
    @ApiModelProperty(value = "转诊分类：1：转出；2：转入")
    private List<Integer> referralSort;
    @ApiModelProperty(value = "转诊形式：1.上转 2.下转")
    private List<Integer> referralType;
    @ApiModelProperty(value = "转诊单状态: 2.待审核 3.待接诊 4.待分配 5.已接诊 6.已取消 7.已拒绝")
    private List<Integer> referralStatus;
    /**
     * Single-value field using the same 1 and 2 codes as the referralSort list.
     */
    @ApiModelProperty(value = "转诊分类：1：转出；2：转入")
    private Integer inOrOut;
    @ApiModelProperty(value = "拒绝状态：1拒绝；0正常")
    private Integer rejectStatus;
    /**
     * Outgoing and incoming orders have separate status lists, so each direction can be filtered
     * by its own codes.
     */
    @ApiModelProperty(value = "转出单状态：1,2,3,4,5,6,8")
    private List<Integer> outReferralStatus;
    @ApiModelProperty(value = "转入单状态：3,5,7")
    private List<Integer> inReferralStatus;
}

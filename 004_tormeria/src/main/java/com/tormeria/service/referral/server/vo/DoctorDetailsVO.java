/*
 * Gathers a doctor's profile, organisation, department and service settings into one Lombok @Data
 * bean documented for Swagger, with practice hospitals held as a list of DocPracticeVO. Service
 * settings appear twice, as the raw servConfig string and as servConfigMap. The generated setters
 * write each field on its own, so nothing here keeps the two in step.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Id types differ from DepartmentEntity: organId is an Integer here but a String there, and status
 * is a String here but an Integer there.
 */
@ApiModel(value = "")
@Data
public class DoctorDetailsVO {
    /**
     * 医生id
     */
    private Integer doctorId;
    /**
     * 医生名称
     */
    private String doctorName;
    /**
     * 医生编码
     */
    private String doctorCode;
    /**
     * 职称id
     */
    private Long titleId;
    /**
     * 职称
     */
    private String title;
    /**
     * 医生机构id
     */
    private Integer organId;
    /**
     * 医生机构名称
     */
    private String organName;
    /**
     * 医院科室id
     */
    private Integer deptId;
    /**
     * 医院科室名称
     */
    private String deptName;
    /**
     * 标准二级科室id
     */
    private Long stdSecondDeptId;
    /**
     * 电话号码
     */
    private String phoneNum;
    /**
     * 头像
     */
    private String portrait;
    /**
     * 性别
     */
    private Integer gender;
    /**
     * 擅长
     */
    private String profession;
    /**
     * 简介
     */
    private String introduction;
    /**
     * 医生服务管理项
     */
    private String servConfig;
    /**
     * 医生状态
     */
    private String status;
    /**
     * 服务配置
     */
    private Map<String,String> servConfigMap;
    /**
     * 执业医院(数组)
     */
    private List<DocPracticeVO> practiceData;



}

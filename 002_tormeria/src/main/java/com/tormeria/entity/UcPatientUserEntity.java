/*
 * Lombok holder for one patient user row: ids as Long, gender, credType and the status fields as
 * Integer, dates as java.util.Date. Boxed types let absent columns stay null instead of zero.
 */
package com.tormeria.entity;

import java.util.Date;

import lombok.Data;

/**
 * ih_user_center.uc_patient_user 患者用户
 */
@Data
public class UcPatientUserEntity {
    private Long id;
    private Long userId;
    private String nickname;
    private String personalizedSignature;
    private String headPortrait;
    private String contactMobile;
    private String registerMobile;
    private String email;
    private String name;
    private Integer gender;
    private String credNo;
    private Integer credType;
    private Date dob;
    private String nation;
    private Long realnameId;
    private Long referralUserId;
    private Integer userStatus;
    private Integer realnameStatus;
    private String referralUserCode;
    private String referralCode;
    private Date createTime;
    private Date updateTime;
}
